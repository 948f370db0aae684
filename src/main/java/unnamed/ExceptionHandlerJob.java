/*
 * Job listener that, when its owning job fails, cancels the waiting task with the cause that task
 * derives from the job.
 */
package unnamed;

public final class ExceptionHandlerJob extends JobListenerNode {
    public final CancellableTask continuation;

    public ExceptionHandlerJob(CancellableTask continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean handlesExceptions() {
        return true;
    }

    @Override
    public final void handleException(Throwable th) {
        JobCore job = owningJob();
        CancellableTask continuation = this.continuation;
        // The task computes the cause from the owning job, so the same cause feeds both the
        // postponed and the immediate cancellation.
        Throwable cause = continuation.cancellationCause(job);
        // a reusable task may postpone the cancellation instead of being cancelled right away
        if (!continuation.isReusable() || !((DispatchedWrapper) continuation.delegate).postponeCancel(cause)) {
            continuation.cancel(cause);
            // Only a non-reusable task is detached after cancelling; a reusable one is cancelled
            // but not detached.
            if (!continuation.isReusable()) {
                continuation.detach();
            }
        }
    }
}
