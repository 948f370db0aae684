/*
 * Declares what a dispatch queue implementation must supply: dispatching and creating or updating
 * tasks for targets, state, count and status queries, binding, wrapping task sources, and
 * removing, releasing or restoring targets. Capabilities default to the shared empty set. The
 * attach, cancel, detach and start hooks do nothing unless a subclass overrides them.
 */
package unnamed;

import java.util.Set;

public abstract class DispatchQueue {
    public CapabilitySet capabilities() {
        return DispatchDefaults.EMPTY_CAPABILITIES;
    }

    public abstract void collect(Set set);

    public abstract void dispatch(DispatchTarget target, BinaryFunction block);

    public abstract ScopeSet createTask(DispatchTarget target, PauseCondition condition, BinaryFunction block);

    public abstract ContentState create(ContentReference reference);

    public abstract DispatchState getState();

    public abstract void bind(Bindable bindable);

    public abstract long getCount();

    public abstract boolean isActive();

    public abstract void remove(DispatchTarget target);

    public abstract boolean isClosed();

    public abstract boolean isEmpty();

    public abstract boolean isReady();

    public void onAttach(Attachable attachable) {}

    public void onCancel() {}

    public void onDetach(Attachable attachable) {}

    public void onStart() {}

    public abstract WrappedTask wrap(TaskSource source);

    public abstract void release(DispatchTarget target);

    public abstract ScopeSet update(DispatchTarget target, PauseCondition condition, ScopeSet scopes);

    public abstract void restore(DispatchTarget target);

    public abstract CoroutineContext getContext();
}
