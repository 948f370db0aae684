/*
 * Value holder for four corner colors, each stored as a long, with equality and hashing over all
 * four corners.
 */
package unnamed;

public final class BorderColors {
    /**
     * The four corners are listed clockwise from top left, and equals and hashCode use this same
     * order.
     */
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    public BorderColors(long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    /**
     * Compares the corners one by one with Color.compare and returns false at the first corner
     * that differs.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null && other instanceof BorderColors) {
                BorderColors that = (BorderColors)other;
                if (!Color.compare(this.topLeft, that.topLeft)) {
                    return false;
                }

                if (!Color.compare(this.topRight, that.topRight)) {
                    return false;
                }

                if (!Color.compare(this.bottomRight, that.bottomRight)) {
                    return false;
                }

                if (!Color.compare(this.bottomLeft, that.bottomLeft)) {
                    return false;
                }

                return true;
            }

            return false;
        }
    }

    /**
     * A base-31 polynomial over the corner hashes in field order, so any two objects that equals
     * accepts hash the same.
     */
    @Override
    public final int hashCode() {
        return ((Color.hashCodeOf(this.topLeft) * 31 + Color.hashCodeOf(this.topRight)) * 31 + Color.hashCodeOf(this.bottomRight)) * 31 + Color.hashCodeOf(this.bottomLeft);
    }
}
