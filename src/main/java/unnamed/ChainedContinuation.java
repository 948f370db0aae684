package unnamed;

public final class ChainedContinuation extends ContinuationBase {
    public ChainedContinuation(TaskRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public final TaskRunner owner;
    public int label;
    public int state;

    @Override
    public final Object resumeStep(Object obj) {
        // Sets the top bit of state and keeps the lower bits, then hands this continuation with
        // the new result back to runTask.
        state |= Integer.MIN_VALUE;
        result = obj;
        return TaskRunner.runTask(owner, this);
    }
}
