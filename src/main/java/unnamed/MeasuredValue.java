package unnamed;

import java.math.BigDecimal;

public final class MeasuredValue {
    public final int years;
    public final int months;
    public final int days;
    public final double seconds;

    public MeasuredValue(int i, int i2, int i3, double d) {
        this.years = i;
        this.months = i2;
        this.days = i3;
        this.seconds = d;
    }

    public static String directionMark() {
        // A left-to-right mark, when the unit settings require one, keeps each number beside its
        // suffix in right-to-left text.
        return LayoutPolicy.timeUnits.needsDirectionMark ? "\u200e" : "";
    }

    @Override // java.lang.Object
    public final String toString() {
        // Zero components are left out; each kept part adds a space, a mark and its suffix, e.g. 1
        // year and 2 days give "1<year> 2<day>".
        String result = directionMark();
        int i = this.years;
        if (i != 0) {
            result = result + " " + directionMark() + i + LayoutPolicy.timeUnits.value.hours;
        }
        int i2 = this.months;
        if (i2 != 0) {
            result = result + " " + directionMark() + i2 + LayoutPolicy.timeUnits.value.minutes;
        }
        int i3 = this.days;
        if (i3 != 0) {
            result = result + " " + directionMark() + i3 + LayoutPolicy.timeUnits.value.seconds;
        }
        double d = this.seconds;
        if (d != 0.0d) {
            // Scientific forms are expanded and rounded using the exponent's magnitude as decimal
            // count; whole seconds such as 3.0 print as "3".
            String d2 = CalcUtils.isScientificNumber(String.valueOf(d)) ? CalcUtils.roundToDecimals(new BigDecimal(String.valueOf(d)).toString(), Math.abs(CalcUtils.parseExponent(String.valueOf(d)))) : CalcUtils.isNonIntegerDecimal(String.valueOf(d)) ? String.valueOf(d) : String.valueOf((long) d);
            result = result + " " + directionMark() + d2 + LayoutPolicy.timeUnits.value.millis;
        }
        // Only a leading space is stripped, so a string starting with a direction mark keeps its
        // spaces.
        if (result.length() > 0 && result.charAt(0) == ' ') {
            return result.substring(1);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeasuredValue)) {
            return false;
        }
        MeasuredValue measuredValue = (MeasuredValue) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as distinct from -0.0, matching the
        // bit-based hashCode.
        return this.years == measuredValue.years && this.months == measuredValue.months && this.days == measuredValue.days && Double.compare(this.seconds, measuredValue.seconds) == 0;
    }

    @Override
    public final int hashCode() {
        int i = ((this.years * 31 + this.months) * 31 + this.days) * 31;
        long bits = Double.doubleToLongBits(this.seconds);
        return i + (int) (bits ^ bits >>> 32);
    }
}
