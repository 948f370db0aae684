/*
 * Continuation with two uses. Built with an owner, each resume stores the result and re-enters
 * TaskRunner.runTask with itself. Built with a function and a block, invokeSuspend calls that
 * two-argument function once.
 */
package unnamed;

public final class ChainedContinuation extends ContinuationBase {
    public ChainedContinuation(TaskRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
        this.block = null;
        this.function = null;
    }

    public Object result;
    public final TaskRunner owner;
    public int label;
    public int state;

    @Override
    public final Object resumeStep(Object obj) {
        // Sets the sign bit of state before runTask sees this continuation again.
        state |= Integer.MIN_VALUE;
        result = obj;
        return TaskRunner.runTask(owner, this);
    }

    public final Continuation block;
    public final BinaryFunction function;

    public ChainedContinuation(Continuation completion, CoroutineContext context, BinaryFunction function, Continuation block) {
        super(completion, context);
        this.owner = null;
        this.function = function;
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        // Label 0 moves to 1 and calls the function. Label 1 moves to 2 and returns the result.
        // Any other label reports that the coroutine already completed.
        if (i == 0) {
            this.label = 1;
            AppContexts.throwOnFailure(obj);
            BinaryFunction function = this.function;
            AppUtils.checkFunctionArity(2, function);
            return function.invoke(this.block, this);
        }
        if (i != 1) {
            ErrorReporter.illegalState("This coroutine had already completed");
            return null;
        }
        this.label = 2;
        AppContexts.throwOnFailure(obj);
        return obj;
    }
}
