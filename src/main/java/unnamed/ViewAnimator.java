/*
 * Forwards animation settings to a view's ViewPropertyAnimator through a weak reference, so the
 * animator never keeps the view alive. Once the view is collected, every method does nothing.
 * alpha and translationY start animating toward the given value.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public final WeakReference<View> viewRef;

    public ViewAnimator(View v) {
        this.viewRef = new WeakReference<>(v);
    }

    public final void setAlpha(float alpha) {
        View v = viewRef.get();
        if (v != null) {
            v.animate().alpha(alpha);
        }
    }

    public final void cancelAnimation() {
        View v = viewRef.get();
        if (v != null) {
            v.animate().cancel();
        }
    }

    public final void setDuration2(long d) {
        View v = viewRef.get();
        if (v != null) {
            v.animate().setDuration(d);
        }
    }

    public final void setListener2(ViewAnimationListener listener) {
        View v = viewRef.get();
        if (v != null) {
            // A non-null listener is wrapped in a bridge together with the view; null clears any
            // listener set before.
            if (listener != null) {
                v.animate().setListener(new AnimationListenerBridge(listener, v));
            } else {
                v.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float y) {
        View v = viewRef.get();
        if (v != null) {
            v.animate().translationY(y);
        }
    }
}
