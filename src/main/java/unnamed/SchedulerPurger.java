/*
 * Reads two system properties once, at class initialization. When purging is enabled, it installs
 * one shared scheduled executor in purgeService, which runs an nn(3) task at a fixed rate.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurger {
    public static final AtomicReference purgeService;
    public static final ConcurrentHashMap trackedExecutors;
    public static final int purgePeriodSeconds;
    public static final boolean purgeEnabled;

    static {
        purgeService = new AtomicReference();
        trackedExecutors = new ConcurrentHashMap();
        boolean b;
        try {
            // Purging stays on unless the property is set to anything other than the exact string
            // true, for example false or TRUE; an exception while reading the property also leaves
            // it on.
            String value = System.getProperty("rx2.purge-enabled");
            if (value != null) {
                b = "true".equals(value);
            }
            else {
                b = true;
            }
        }
        catch (Throwable t) {
            b = true;
        }
        purgeEnabled = b;
        int i = 1;
        if (b) {
            try {
                String value2 = System.getProperty("rx2.purge-period-seconds");
                if (value2 != null) {
                    // A non-numeric value throws NumberFormatException, which is caught below, so
                    // the period falls back to 1.
                    i = Integer.parseInt(value2);
                }
            }
            catch (Throwable t) {
                i = 1;
            }
        }
        purgePeriodSeconds = i;
        if (b) {
            // Install one shared purge executor; a losing racer shuts its own down.
            outer:
            while (true) {
                ScheduledExecutorService value3 = (ScheduledExecutorService) SchedulerPurger.purgeService.get();
                if (value3 != null) {
                    break;
                }
                ScheduledExecutorService value4 = Executors.newScheduledThreadPool(1, new rq1("RxSchedulerPurge"));
                do {
                    if (SchedulerPurger.purgeService.compareAndSet(value3, value4)) {
                        nn purgeTask = new nn(3);
                        int purgePeriodSeconds = SchedulerPurger.purgePeriodSeconds;
                        // The initial delay and the period both equal purgePeriodSeconds. For
                        // example, a value of 5 runs the task after 5 s and then every 5 s. A
                        // value of 0 or less makes scheduleAtFixedRate throw
                        // IllegalArgumentException.
                        value4.scheduleAtFixedRate(purgeTask, (long)purgePeriodSeconds, (long)purgePeriodSeconds, TimeUnit.SECONDS);
                        break outer;
                    }
                }
                while (SchedulerPurger.purgeService.get() == value3);
                // Reached only when another thread's executor won the compareAndSet; this executor
                // is discarded, and the outer loop then finds the winner and stops.
                value4.shutdownNow();
            }
        }
    }
}
