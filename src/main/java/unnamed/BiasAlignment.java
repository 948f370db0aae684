/*
 * Places a box of one size inside a larger space using two biases, each from -1 to 1. It uses the
 * packed-long size format and mirrors the horizontal bias for right-to-left layouts. It also gives
 * value equality and a text form for the two biases.
 */
package unnamed;

public final class BiasAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    // Sizes are packed as width in the high 32 bits and height in the low 32 bits.
    public final long align(long size, long space, LayoutDirection direction) {
        // Uses the low 32 bits, the heights, giving half the leftover vertical space.
        float halfHeight = (float)((int)(space & 4294967295L) - (int)(size & 4294967295L)) / 2.0F;
        float bias = this.horizontalBias;
        // Any direction other than Ltr flips the horizontal bias, so start alignment lands on the
        // right.
        if (direction != LayoutDirection.Ltr) {
            bias = bias * -1.0F;
        }

        float halfWidth = (float)((int)(space >> 32) - (int)(size >> 32)) / 2.0F;
        // Bias -1 gives 0, 0 gives the center and 1 gives the far edge; space width 100 and size
        // 40 give halfWidth 30, so bias 0 gives x 30 and bias 1 gives x 60.
        long x = (long)Math.round((1.0F + bias) * halfWidth);
        // The mask stops a negative y from filling the high 32 bits, which hold x.
        long y = (long)Math.round((1.0F + this.verticalBias) * halfHeight) & 4294967295L;
        return x << 32 | y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BiasAlignment) {
                BiasAlignment that = (BiasAlignment)other;
                // Float.compare treats NaN as equal to itself and tells -0.0 from 0.0, in line
                // with the floatToIntBits hash.
                if (Float.compare(this.horizontalBias, that.horizontalBias) == 0 && Float.compare(this.verticalBias, that.verticalBias) == 0) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.verticalBias) + Float.floatToIntBits(this.horizontalBias) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BiasAlignment(horizontalBias=").append(this.horizontalBias).append(", verticalBias=").append(this.verticalBias).append(')').toString();
    }
}
