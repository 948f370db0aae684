/*
 * Clamps a fixed corner radius into the range a given rectangle allows, and compares instances by
 * that radius.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSizeResolver {
    public final float radius;

    public AbsoluteCornerSize(float radius) {
        this.radius = radius;
    }

    @Override
    public final float resolve(RectF rectF) {
        // The cap is half the shorter side. For a 100 by 40 rectangle it is 20, so radius 30 gives
        // 20, radius 12 gives 12 and radius -5 gives 0.
        float maxCornerSize = Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f);
        if (radius < 0) {
            return 0;
        } else if (radius > maxCornerSize) {
            return maxCornerSize;
        } else {
            return radius;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AbsoluteCornerSize)) {
            return false;
        }

        AbsoluteCornerSize that = (AbsoluteCornerSize) other;
        return this.radius == that.radius;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{radius});
    }
}
