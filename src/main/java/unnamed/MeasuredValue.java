/*
 * Holds four amounts, three integers and a double, and renders them as a space-separated string.
 * Each non-zero amount is preceded by an optional direction mark and followed by a unit label from
 * LayoutPolicy.timeUnits.value. Equality and hashing use all four fields, comparing the double
 * with Double.compare.
 */
package unnamed;

import java.math.BigDecimal;

public final class MeasuredValue {
    public final int years;
    public final int months;
    public final int days;
    public final double seconds;

    public MeasuredValue(int years, int months, int days, double seconds) {
        this.years = years;
        this.months = months;
        this.days = days;
        this.seconds = seconds;
    }

    public static String directionMark() {
        // Returns the left-to-right mark U+200E when the time units ask for one, and an empty
        // string otherwise.
        return LayoutPolicy.timeUnits.needsDirectionMark ? "\u200e" : "";
    }

    @Override // java.lang.Object
    public final String toString() {
        String result = directionMark();
        int years = this.years;
        if (years != 0) {
            result = result + " " + directionMark() + years + LayoutPolicy.timeUnits.value.hours;
        }
        int months = this.months;
        if (months != 0) {
            result = result + " " + directionMark() + months + LayoutPolicy.timeUnits.value.minutes;
        }
        int days = this.days;
        if (days != 0) {
            result = result + " " + directionMark() + days + LayoutPolicy.timeUnits.value.seconds;
        }
        double seconds = this.seconds;
        if (seconds != 0.0d) {
            // A double whose text is in scientific form is rewritten through BigDecimal and
            // rounded by CalcUtils to as many decimals as the exponent's magnitude. Text that
            // CalcUtils.isNonIntegerDecimal accepts is kept as it is. Otherwise the cast to long
            // drops the fraction, so 3.0 prints as 3.
            String secondsText = CalcUtils.isScientificNumber(String.valueOf(seconds)) ? CalcUtils.roundToDecimals(new BigDecimal(String.valueOf(seconds)).toString(), Math.abs(CalcUtils.parseExponent(String.valueOf(seconds)))) : CalcUtils.isNonIntegerDecimal(String.valueOf(seconds)) ? String.valueOf(seconds) : String.valueOf((long) seconds);
            result = result + " " + directionMark() + secondsText + LayoutPolicy.timeUnits.value.millis;
        }
        // One leading space is stripped, and only when the direction mark is empty; with a mark
        // the string begins with the mark instead. For example, no mark and only 2 in the first
        // field gives a space, 2 and its label, trimmed to 2 and the label.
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
        return this.years == measuredValue.years && this.months == measuredValue.months && this.days == measuredValue.days && Double.compare(this.seconds, measuredValue.seconds) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the three integers with the multiplier 31, then adds the two halves of the
        // double's bit pattern XORed together.
        int hash = ((this.years * 31 + this.months) * 31 + this.days) * 31;
        long bits = Double.doubleToLongBits(this.seconds);
        return hash + (int) (bits ^ bits >>> 32);
    }
}
