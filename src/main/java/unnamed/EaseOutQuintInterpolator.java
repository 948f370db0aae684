/*
 * Maps animation progress through the curve (n − 1)^5 + 1, whatever kind holds: 0 gives 0, 1 gives
 * 1, and 0.5 gives 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Interpolator for the ease out quintic animation curve.
 */
public final class EaseOutQuintInterpolator implements Interpolator
{
    public final int kind;

    public EaseOutQuintInterpolator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(final float n) {
        switch (this.kind) {
            default: {
                final float n2 = n - 1.0f;
                return n2 * n2 * n2 * n2 * n2 + 1.0f;
            }
        }
    }
}
