/*
 * Resumes a suspended execute call: invokeSuspend stores the result, sets the sign bit of label
 * and calls the owner's execute again with this frame.
 */
package unnamed;

public final class ResumeContinuation extends SuspendFrame {

    public Object result;
    public final SuspendingSource owner;
    public int label;
    public Object savedState;

    public ResumeContinuation(SuspendingSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
