/*
 * Runs a coroutine job that also serves as the sending and receiving end of a channel. Sends,
 * receives, select registration and iteration all pass straight to the wrapped ChannelBuffer. The
 * job's lifecycle callbacks close or cancel that buffer: cancellation cancels it with the cause,
 * failure closes it with the failure, and normal completion closes it with no cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelCoroutine extends CoroutineBase implements ChannelSender, ChannelScope {
    public final ChannelBuffer channel;

    public ChannelCoroutine(ExecutionContext parentContext, ChannelBuffer channel) {
        super(parentContext, true);
        this.channel = channel;
    }

    /**
     * Cancels the channel before the job, so channel users see the cancellation even while the job
     * itself is still finishing.
     */
    @Override
    public final void cancelInternal(CancellationException cause) {
        this.channel.closeOrCancel(cause, true);
        cancelImpl(cause);
    }

    /**
     * Does nothing when the state is already a FailedState or a FinishingState that is cancelling,
     * so repeated cancels don't cancel again. A null cause is replaced by a JobCancelledException
     * that carries this job.
     */
    @Override
    public final void cancel(CancellationException cause) {
        Object state = getState();
        if (!(state instanceof FailedState) && (!(state instanceof FinishingState) || !((FinishingState) state).isCancelling())) {
            cancelInternal(cause == null ? new JobCancelledException(cancellationMessage(), (Throwable) null, this) : cause);
        }
    }

    /**
     * The failure reaches the context's exception handler only when closeOrCancel returns false
     * and the caller has not already handled it.
     */
    @Override
    public final void handleFailure(Throwable cause, boolean handled) {
        if (!this.channel.closeOrCancel(cause, false)) {
            if (!handled) {
               CoroutineExceptions.handleException(this.context, cause);
            }
        }
    }

    /**
     * Normal completion closes the channel with a null cause, and the result value is ignored.
     */
    @Override
    public final void onCompleted(Object value) {
        this.channel.closeOrCancel(null, false);
    }

    @Override
    public final Object offer(Object element) {
        return this.channel.offer(element);
    }

    @Override
    public final Object receive() { return this.channel.receive(); }

    @Override
    public final Object selectReceive(BaseContinuation continuation) {
        ChannelBuffer channel = this.channel;
        return ChannelBuffer.selectReceive(channel, continuation);
    }

    @Override
    public final Object registerSelect(ContinuationHandle continuation, Object element) {
        ChannelBuffer channel = this.channel;
        return channel.registerSelect(continuation, element);
    }

    @Override
    public final ChannelIteratorImpl iterator() {
        return new ChannelIteratorImpl(this.channel);
    }
}
