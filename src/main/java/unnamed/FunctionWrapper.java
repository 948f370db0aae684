/*
 * Single-argument task whose behavior is chosen by an integer kind. Kind 0 builds a PendingRequest
 * with a new id from a shared counter. Kind 1 maps an index to a transformed list element. Any
 * other kind removes a pending task from a listener registry. The first and second fields are cast
 * to a different type for each kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FunctionWrapper implements ActionTask {
    public final int kind;
    public final Object first;
    public final Object second;

    public FunctionWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The counter is read and increased under RequestCounter.LOCK, so concurrent calls never share
     * an id; for example, two calls starting at 5 get 5 and 6.
     */
    private final Object createRequest(Object value) {
        RequestContext context = (RequestContext)value;

        long requestId;
        synchronized(RequestCounter.LOCK) {
            requestId = RequestCounter.nextId++;
        }

        ActionTask first = (ActionTask)this.first;
        ActionTask second = (ActionTask)this.second;
        return new PendingRequest(requestId, context, first, second);
    }

    // The kind selects which of the three bodies runs.
    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0:
                return this.createRequest(value);
            // Looks up the element at the index in the second field and passes it through the
            // transform in the first field.
            case 1:
                int index = ((Number)value).intValue();
                return ((ItemTransform)this.first).invoke(((List)this.second).get(index));
            // Used for every kind except 0 and 1; the Throwable argument is cast but not used.
            default:
                Throwable ignored = (Throwable)value;
                ListenerRegistry registry = (ListenerRegistry)this.first;
                Object lock = registry.lock;
                PendingTask task = (PendingTask)this.second;
                // The removal runs under the registry's own lock, so it cannot race with other
                // code that takes that lock.
                synchronized(lock) {
                    ((ArrayList)registry.listeners).remove(task);
                }

                return UnitValue.INSTANCE;
        }
    }
}
