/*
 * Path command that moves vertically by dy relative to the current point, with value equality on
 * dy.
 */
package unnamed;

public final class RelativeVerticalTo extends PathCommand {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RelativeVerticalTo)) {
            return false;
        } else {
            RelativeVerticalTo that = (RelativeVerticalTo)other;
            // Float.compare makes NaN equal to NaN and -0.0 differ from 0.0, which matches the
            // hash.
            return Float.compare(this.dy, that.dy) == 0;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the raw float bits, in line with equals.
        return Float.floatToIntBits(this.dy);
    }

    @Override
    public final String toString() {
        return ButtonListUtil.formatWithSuffix(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}
