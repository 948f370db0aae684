/*
 * Connects activities to lifecycle tracking, by adding a watcher to the tracker an activity
 * exposes and by installing a tagged reporting fragment at most once per activity.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleUtils {
    public static void addLifecycleWatcher(Activity activity, LifecycleWatcher watcher) {
        // Activities that don't expose a tracker, or whose tracker fails the canObserve check, get
        // no watcher and raise no error.
        if (activity instanceof LifecycleHost) {
            LifecycleTracker tracker = ((LifecycleHost) activity).getTracker();
            if (ButtonListUtil.canObserve(tracker)) {
                tracker.addWatcher(watcher);
            }
        }
    }

    public static void injectLifecycleFragment(Activity activity) {
        String str = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.ActivityCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag(str) == null) {
            fragmentManager.beginTransaction().add(new LifecycleReportFragment(), str).commit();
            // Running the commit right away puts the fragment in place at once, so a repeated
            // call's findFragmentByTag sees it and adds no duplicate.
            fragmentManager.executePendingTransactions();
        }
    }
}
