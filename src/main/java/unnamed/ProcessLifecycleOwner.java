/*
 * Process-wide singleton that counts resumed activities and exposes a ScopeHolder as its
 * lifecycle. onActivityResumed reacts only when the count reaches 1: the first time, it passes
 * ON_RESUME to the holder's d; afterwards, it removes delayedPauseRunnable from handler.
 */
package unnamed;

import android.os.Handler;

public final class ProcessLifecycleOwner implements pw0 {
    public static final ProcessLifecycleOwner instance;
    public final ScopeHolder registry;
    public int startedCount;
    public int resumedCount;
    public boolean firstResume;
    public boolean firstStart;
    public final t delayedPauseRunnable;
    public final u90 initializationListener;
    public Handler handler;

    static {
        instance = new ProcessLifecycleOwner();
    }

    public ProcessLifecycleOwner() {
        this.firstResume = true;
        this.firstStart = true;
        this.registry = new ScopeHolder(this, true);
        this.delayedPauseRunnable = new t(16, this);
        this.initializationListener = new u90(this);
    }

    public final void onActivityResumed() {
        if (++this.resumedCount == 1) {
            if (this.firstResume) {
                this.registry.d(iw0.ON_RESUME);
                this.firstResume = false;
            } else {
                // handler is read only on these later resumes, so it must be set before the count
                // reaches 1 a second time.
                final Handler handler = this.handler;
                handler.removeCallbacks(this.delayedPauseRunnable);
            }
        }
    }

    @Override
    public final ScopeHolder getLifecycle() {
        return this.registry;
    }
}
