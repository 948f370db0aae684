/*
 * Converts speed between seven units by dividing into km/h and multiplying back out. convert
 * parses the text, calls fromAllThingsToKmh and then fromKmhToTheOthers, and returns the result as
 * a String. Both methods read the same fields.
 */
package valtario.calculator.pro.convert;

public class SpeedConverter {
    /**
     * Each field is the amount of the named unit in 1 km/h, for example 27.7777778 cm/s.
     */
    private final double kmToCm = 27.7777778;
    private final double kmToM = 0.277777778;
    /**
     * Although this field is an int, the double operand promotes it to double, so no integer
     * truncation happens.
     */
    private final int kmToKm = 1;
    private final double kmToFt = 0.911344415;
    private final double kmToMi = 0.621371192;
    private final double kmToKnot = 0.539956803;
    private final double kmToMach = 0.000816;

    /**
     * These helpers take the number first and the label second.
     */
    private double fromAllThingsToKmh(double numberToBeConverted, String fromUnit){
        switch (fromUnit) {
            case "cm/s":
                return numberToBeConverted / kmToCm;
            case "m/s":
                return numberToBeConverted / kmToM;
            case "km/h":
                return numberToBeConverted / kmToKm;
            case "feet/s":
                return numberToBeConverted / kmToFt;
            case "mile/h":
                return numberToBeConverted / kmToMi;
            case "Knots":
                return numberToBeConverted / kmToKnot;
            case "Mach":
                return numberToBeConverted / kmToMach;
            default:
                return 0;
        }
    }
    private double fromKmhToTheOthers(double numberToBeConverted, String toUnit){
        switch (toUnit) {
            case "cm/s":
                return numberToBeConverted * kmToCm;
            case "m/s":
                return numberToBeConverted * kmToM;
            case "km/h":
                return numberToBeConverted * kmToKm;
            case "feet/s":
                return numberToBeConverted * kmToFt;
            case "mile/h":
                return numberToBeConverted * kmToMi;
            case "Knots":
                return numberToBeConverted * kmToKnot;
            case "Mach":
                return numberToBeConverted * kmToMach;
            default:
                return 0;
        }
    }

    /**
     * Trace for "36", km/h, m/s: 36 / 1 = 36, then * 0.277777778 gives about 10.0. An unknown
     * label on either side yields "0.0", and unparsable text throws NumberFormatException.
     */
    public final String convert(String numberToBeConvertedString, String fromUnit, String toUnit) {
        double numberToBeConverted = fromAllThingsToKmh(Double.parseDouble(numberToBeConvertedString), fromUnit);
        return String.valueOf(fromKmhToTheOthers(numberToBeConverted, toUnit));
    }
}
