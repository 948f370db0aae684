/*
 * Scheduler worker that posts runnables to one Android Handler with a delay. Each message is
 * tagged with this worker, so dispose can remove them all at once. A volatile flag makes later
 * schedules do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends SchedulerWorker {
    /**
     * Volatile, so a dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // removeCallbacksAndMessages removes only the messages whose obj is this worker.
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final DisposableHandle schedule(Runnable runnable, long delay, TimeUnit unit) {
        // Checks the unit first, so a null unit throws even after disposal.
        if (unit == null) {
            throw new NullPointerException("unit == null");
        } else if (this.disposed) {
            return NoOpDisposable.INSTANCE;
        } else {
            HandlerRunnable scheduled = new HandlerRunnable(this.handler, runnable);
            Message message = Message.obtain(this.handler, scheduled);
            // Tag the message with this worker so dispose() can remove it.
            message.obj = this;
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Checked again after sending, because dispose may run between the first check and the
            // send; the message just sent is then removed.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduled);
                return NoOpDisposable.INSTANCE;
            } else {
                // The wrapping runnable is also the handle the caller uses to cancel it.
                return scheduled;
            }
        }
    }
}
