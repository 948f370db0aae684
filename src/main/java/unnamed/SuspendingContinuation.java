/*
 * Resumes a suspended process call: invokeSuspend records the result, sets the sign bit of label
 * and calls the owner's process again with two zero longs and this frame.
 */
package unnamed;

public final class SuspendingContinuation extends SuspendFrame {

    public final UnitSet owner;

    public int label;

    public Object result;

    public long savedValue;

    public SuspendingContinuation(UnitSet owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = this.label | Integer.MIN_VALUE;
        this.label = label;
        return this.owner.process(0L, 0L, this);
    }
}
