/*
 * Immutable pair of window bounds and display density. Bounds are stored as a RectBounds, and
 * getBounds builds a new Rect from the stored edges on each call, so changes to a returned Rect do
 * not reach this object. Equality and hashing cover both fields.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
    public final RectBounds bounds;
    public final float density;

    public WindowMetrics(Rect bounds, float density) {
        RectBounds bounds2 = new RectBounds(bounds);
        this.bounds = bounds2;
        this.density = density;
    }

    public final Rect getBounds() {
        RectBounds bounds2 = this.bounds;
        return new Rect(bounds2.left, bounds2.top, bounds2.right, bounds2.bottom);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class objClass = obj != null ? obj.getClass() : null;
        // A null obj yields a null class here, so it is unequal without any cast.
        if (!WindowMetrics.class.equals(objClass)) {
            return false;
        }
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        if (!ObjectUtils.areEqual(this.bounds, windowMetrics.bounds)) {
            return false;
        }
        // Density must match exactly under ==, with no tolerance.
        if (this.density == windowMetrics.density) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Uses the same two fields as equals, combined as density bits + bounds hash * 31.
        return Float.floatToIntBits(this.density) + (this.bounds.hashCode() * 31);
    }

    public final String toString() {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ')';
    }

    public WindowMetrics(RectBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
