/*
 * Converts a duration between eight units by dividing into days and multiplying back out. convert
 * parses the text, calls fromAnythingToDay and then fromDayToOtherThings, and returns the value as
 * a String. Every field is the amount of its unit in one day and is read by both methods.
 */
package valtario.calculator.pro.convert;

public class TimeConverter {
    /**
     * 8.64E10 is beyond the int range, so this factor is a double while the smaller whole-number
     * ones fit in int.
     */
    private final double dToMcs = 8.64E10;
    private final int dToMs = 86400000;
    private final int dToS = 86400;
    private final int dToM = 1440;
    private final int dToH = 24;
    private final int dToD = 1;
    /**
     * 14 days * this factor gives 2 weeks, up to floating-point rounding.
     */
    private final double dToW = 0.14285714285714285;
    private final double dToY = 0.0027378507871321013;

    private double fromAnythingToDay(double number, String fromUnit) {
        switch (fromUnit) {
            case "Microsecond":
                return number / dToMcs;
            case "Millisecond":
                // The cast only makes the floating-point division explicit; number is already a
                // double, so the result is the same.
                return number / (double) dToMs;
            case "Second":
                return number / (double) dToS;
            case "Minute":
                return number / (double) dToM;
            case "Hour":
                return number / (double) dToH;
            case "Day":
                return number / (double) dToD;
            case "Week":
                return number / dToW;
            case "Year":
                return number / dToY;
            default:
                // An unknown fromUnit gives 0 days, and the result is "0.0" for any target.
                return 0;
        }
    }

    private double fromDayToOtherThings(double number, String toUnit) {
        switch (toUnit) {
            case "Microsecond":
                return number * dToMcs;
            case "Millisecond":
                return number * (double) dToMs;
            case "Second":
                return number * (double) dToS;
            case "Minute":
                return number * (double) dToM;
            case "Hour":
                return number * (double) dToH;
            case "Day":
                return number * (double) dToD;
            case "Week":
                return number * dToW;
            case "Year":
                return number * dToY;
            default:
                return 0;
        }
    }

    public final String convert(String numberToBeConvertedString, String fromUnit, String toUnit) {
        double numberToBeConverted = Double.parseDouble(numberToBeConvertedString);
        // The empty initial value is always overwritten before the return.
        String result = "";
        numberToBeConverted = fromAnythingToDay(numberToBeConverted, fromUnit);
        // Trace for "90", Minute, Hour: 90 / 1440 = 0.0625 day, then * 24 = 1.5.
        numberToBeConverted = fromDayToOtherThings(numberToBeConverted, toUnit);
        result = String.valueOf(numberToBeConverted);
        return result;
    }
}
