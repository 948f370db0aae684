/*
 * Pairs a RangeModel with a current value fixed at 0 and zero steps. Equality and hashing depend
 * only on the range, and toString prints the fixed values. INDETERMINATE is one shared instance
 * built on a default RangeModel.
 */
package unnamed;

public final class ProgressRangeInfo {
    public final RangeModel range;

    public ProgressRangeInfo(RangeModel range) {
        float current = 0.0f;
        this.range = range;
        if (Float.isNaN(current)) {
            ErrorReporter.reportError("current must not be NaN");
            throw null;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ProgressRangeInfo && range.equals(((ProgressRangeInfo) other).range);
    }

    public final int hashCode() {
        int hash = Float.floatToIntBits(0.0f) * 31;
        return (range.hashCode() + hash) * 31;
    }

    public final String toString() {
        return "ProgressBarRangeInfo(current=0.0, range=" + range + ", steps=0)";
    }

    public static final ProgressRangeInfo INDETERMINATE = new ProgressRangeInfo(new RangeModel());
}
