/*
 * Converts a length between nine units, using metres as the common step. convert parses the text,
 * multiplies it into metres with convertFromAnythingToMeter, then divides it out with
 * convertMeterToTheOthers and returns the value as a String.
 */
package valtario.calculator.pro.convert;

public class LengthConverter {

    /**
     * Each field is the number of metres in one of its unit. The first step multiplies by it and
     * the second divides by it, so a new unit needs one field plus a case in each switch.
     */
    private final double fromCentimeterToMeter = 0.01;
    private final double fromMeterToMeter = 1;
    private final double fromKilometerToMeter = 1000;
    private final double fromInchesToMeter = 0.0254;
    private final double fromFeetToMeter = 0.3048;
    private final double fromYardToMeter = 0.9144;
    private final double fromMileToMeter = 1609.344;
    private final double fromMilimeterToMeter = 0.001;
    /**
     * Dividing by this in the second step multiplies by a billion, so 3 Meters becomes 3.0E9
     * Nanometers.
     */
    private final double fromNanometerToMeter = 1E-9;

    private double convertFromAnythingToMeter(String fromUnit, double number) {
        switch (fromUnit) {
            case "Centimeters":
                return number * fromCentimeterToMeter;
            case "Meters":
                return number * fromMeterToMeter;
            case "Kilometers":
                return number * fromKilometerToMeter;
            case "Inches":
                return number * fromInchesToMeter;
            case "Feet":
                return number * fromFeetToMeter;
            case "Yards":
                return number * fromYardToMeter;
            case "Miles":
                return number * fromMileToMeter;
            case "Millimeters":
                return number * fromMilimeterToMeter;
            case "Nanometers":
                return number * fromNanometerToMeter;
            default:
                // An unknown fromUnit gives 0, so the final text is "0.0" whatever the target.
                return 0;
        }
    }

    private double convertMeterToTheOthers(String toUnit, double number) {
        switch (toUnit) {
            case "Centimeters":
                return number / fromCentimeterToMeter;
            case "Meters":
                return number / fromMeterToMeter;
            case "Kilometers":
                return number / fromKilometerToMeter;
            case "Inches":
                return number / fromInchesToMeter;
            case "Feet":
                return number / fromFeetToMeter;
            case "Yards":
                return number / fromYardToMeter;
            case "Miles":
                return number / fromMileToMeter;
            case "Millimeters":
                return number / fromMilimeterToMeter;
            case "Nanometers":
                return number / fromNanometerToMeter;
            default:
                return 0;
        }
    }

    /**
     * Trace for "1", Miles, Kilometers: 1 * 1609.344 gives 1609.344 m, then / 1000 gives
     * "1.609344". String.valueOf uses exponent form for magnitudes below 10^-3 or at least 10^7,
     * for example "1.0E-9".
     */
    public String convert(String numberToBeConvertedString, String fromUnit, String toUnit) {
        double numberToBeConverted = Double.parseDouble(numberToBeConvertedString);
        numberToBeConverted = convertFromAnythingToMeter(fromUnit, numberToBeConverted);
        numberToBeConverted = convertMeterToTheOthers(toUnit, numberToBeConverted);
        return String.valueOf(numberToBeConverted);
    }
}
