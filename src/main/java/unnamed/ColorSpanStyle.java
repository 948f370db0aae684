/*
 * A foreground style holding a single packed color value. Alpha, equality, hashing and text form
 * all go through Color helpers on that long, it has no brush, and merging is handed to
 * StyleMerger. resolve keeps this style unless it equals ForegroundStyles.UNSPECIFIED, in which
 * case the supplier's value is returned.
 */
package unnamed;

public final class ColorSpanStyle implements ForegroundStyle {
    public final long value;

    public ColorSpanStyle(long j) {
        this.value = j;
        // A value of 16 makes the constructor report a failed precondition through
        // Preconditions.checkFailed; the field is assigned before the check.
        if (j == 16) {
            Preconditions.checkFailed("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final float getAlpha() {
        return Color.getAlpha(this.value);
    }

    @Override
    public final BrushValue getBrush() {
        return null;
    }

    @Override
    public final long getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorSpanStyle)) {
            return false;
        }
        // Equality compares the two packed values with Color.compare rather than ==, in step with
        // hashCode, which also goes through Color.
        return Color.compare(this.value, ((ColorSpanStyle) obj).value);
    }

    @Override
    public final int hashCode() {
        return Color.hashCodeOf(this.value);
    }

    @Override
    public final ForegroundStyle merge(ForegroundStyle other) {
        return StyleMerger.merge(this, other);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + Color.colorToString(this.value) + ')';
    }

    @Override
    public final ForegroundStyle resolve(ValueSupplier supplier) {
        if (!equals(ForegroundStyles.UNSPECIFIED)) {
            return this;
        }
        return (ForegroundStyle) supplier.get();
    }
}
