/*
 * Converts mass between twelve units, using grams as the common step. convert parses the text,
 * multiplies into grams, then multiplies by a units-per-gram factor and returns a double. The two
 * switches keep separate literal factors, so a unit changed in one must be changed in the other.
 */
package valtario.calculator.pro.convert;

public class WeightConverter {
    /**
     * Stored as an int and cast to double where it is used, so the product is floating point.
     */
    private final int fromOneGramsToGrams = 1;

    private double convertFromAnythingToGrams(String fromUnit, double number) {
        switch (fromUnit) {
            case "Metric tones":
                // Factors here are grams per unit: 1 Metric tones is 1,000,000 g.
                return number * 1000000d;
            case "Kilograms":
                return number * 1000d;
            case "Hectograms":
                return number * 100d;
            case "Dekagrams":
                return number * 10d;
            case "Grams":
                return number * ((double) fromOneGramsToGrams);
            case "Decigrams":
                return number * 0.1d;
            case "Centigrams":
                return number * 0.01d;
            case "Milligrams":
                return number * 0.001d;
            case "Carats":
                // 0.2 g per carat pairs with the factor 5 carats per gram in the second switch.
                return number * 0.2d;
            case "Ounces":
                return number * 28.34952d;
            case "Pounds":
                return number * 453.5924d;
            case "Stone":
                return number * 6350.293d;
            default:
                return 0;
        }
    }

    /**
     * Factors here are units per gram, rounded to fewer digits than the first table.
     */
    private double convertFromGramsToTheOthers(String toUnit, double numberToBeConverted) {
        switch (toUnit) {
            case "Metric tones":
                return numberToBeConverted * 1.0E-6d;
            case "Kilograms":
                return numberToBeConverted * 0.001d;
            case "Hectograms":
                return numberToBeConverted * 0.01d;
            case "Dekagrams":
                return numberToBeConverted * 0.1d;
            case "Grams":
                return numberToBeConverted * ((double) fromOneGramsToGrams);
            case "Decigrams":
                return numberToBeConverted * 10d;
            case "Centigrams":
                return numberToBeConverted * 100d;
            case "Milligrams":
                return numberToBeConverted * 1000d;
            case "Carats":
                return numberToBeConverted * 5d;
            case "Ounces":
                return numberToBeConverted * 0.035274d;
            case "Pounds":
                // Trace for 2 Kilograms: 2000 g * 0.002205 = 4.41 Pounds.
                return numberToBeConverted * 0.002205d;
            case "Stone":
                return numberToBeConverted * 0.000157d;
            default:
                return 0;
        }
    }

    /**
     * An unknown fromUnit or toUnit yields 0, and unparsable text throws NumberFormatException
     * before either switch runs.
     */
    public final double convert(String numberToBeConvertedString, String fromUnit, String toUnit) {
        double numberToBeConverted = Double.parseDouble(numberToBeConvertedString);
        numberToBeConverted = convertFromAnythingToGrams(fromUnit, numberToBeConverted);
        return convertFromGramsToTheOthers(toUnit, numberToBeConverted);
    }
}
