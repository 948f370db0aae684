/*
 * Runs a coroutine block tied to a remembered lifetime. launch starts the block in a scope built
 * from the given context plus this object, and cancelJob or cancelPending cancel the running job
 * and clear it. The launcher is itself a context element under the DisplayBounds.appBounds key.
 * handleException runs any ContextHook found in the failing context and then forwards to the
 * handler found in the original context. The job field is the only mutable state, and each launch
 * replaces it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineLauncher implements RememberCallbacks, ContextExceptionHandler {
    public final CoroutineContext context;
    public final BinaryFunction block;
    public JobHandle job;
    public final TaskScope scope;

    public CoroutineLauncher(CoroutineContext coroutineContext, BinaryFunction binaryFunction) {
        this.context = coroutineContext;
        this.block = binaryFunction;
        // Adding this launcher to the context places it under its own appBounds key, so the
        // scope's context returns this object for that key.
        this.scope = ArrayUtils.scopeOf(coroutineContext.plus(this));
    }

    /**
     * Cancels with a CompositionExitException and clears the field, so a later launch finds no old
     * job; cancelPending does exactly the same.
     */
    @Override
    public final void cancelJob() {
        JobHandle jobHandle = this.job;
        if (jobHandle != null) {
            ((JobCore) jobHandle).cancelWithCause(new CompositionExitException(1));
        }
        this.job = null;
    }

    @Override
    public final void cancelPending() {
        JobHandle jobHandle = this.job;
        if (jobHandle != null) {
            ((JobCore) jobHandle).cancelWithCause(new CompositionExitException(1));
        }
        this.job = null;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) throws Throwable {
        ContextHook hook = (ContextHook) coroutineContext.get(ContextHook.KEY);
        if (hook != null) {
            AppUtils.invokeAddingSuppressed(th, new PairedAction(3, hook, this));
        }
        // The lookup uses the constructor's context, which does not contain this launcher, so the
        // exception goes to an outer handler rather than back here; with no handler there it is
        // rethrown.
        ContextExceptionHandler handler = (ContextExceptionHandler) this.context.get(DisplayBounds.appBounds);
        if (handler == null) {
            throw th;
        }
        handler.handleException(coroutineContext, th);
    }

    @Override
    public final ContextKey getKey() {
        return DisplayBounds.appBounds;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextsKt.plusElement(this, coroutineContext);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextsKt.getElement(this, key);
    }

    @Override
    public final Object fold(BinaryFunction function, Object obj) {
        return function.invoke(obj, this);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return ContextsKt.minusElement(this, key);
    }

    @Override
    public final void launch() {
        JobHandle jobHandle = this.job;
        // A job left from an earlier launch is cancelled before the field is overwritten, so the
        // launcher never drops its reference to a job it has not cancelled.
        if (jobHandle != null) {
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            cancellationException.initCause(null);
            ((JobCore) jobHandle).cancel(cancellationException);
        }
        this.job = BaseCoordinatorBehavior.launch(this.scope, null, this.block, 3);
    }
}
