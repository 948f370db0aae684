/*
 * Delayed task that hands its start time to DelayedTask and keeps a task and a continuation. run
 * resumes that continuation with the task through resumeUndispatched, and toString appends the
 * continuation.
 */
package unnamed;

public final class ScheduledCallback extends DelayedTask {
    public final EventLoopBase task;
    public final ResumableContinuation dispatcher;

    public ScheduledCallback(EventLoopBase headTask, long startTime, ResumableContinuation dispatcher) {
        super(startTime);
        this.task = headTask;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        this.dispatcher.resumeUndispatched(this.task);
    }

    @Override
    public final String toString() {
        return super.toString() + this.dispatcher;
    }
}
