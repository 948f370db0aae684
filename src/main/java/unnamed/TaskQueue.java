/*
 * Holds a running flag, a lock object and a list of tasks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public boolean running;
    public final Object lock;
    public final ArrayList tasks;

    public TaskQueue(Executor executor, ExecutorCallback callback) {
        // A null executor throws NullPointerException; the executor and the callback are not kept.
        executor.getClass();

        this.lock = new Object();
        this.tasks = new ArrayList();
    }
}
