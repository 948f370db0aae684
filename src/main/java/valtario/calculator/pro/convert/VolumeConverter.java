/*
 * Converts volume between twenty metric, US and UK units, using millilitres as the common step.
 * convert parses the text, scales it into millilitres, then scales it to the target and returns a
 * double. The two switches hold separate literal tables, millilitres per unit and then units per
 * millilitre. These are not derived from each other, so any changed unit must be edited in both.
 */
package valtario.calculator.pro.convert;

public class VolumeConverter {
    private final double fromMillilitersToMilliliters = 1.0;

    private double convertAnythingToMilliliters(String unit, double number) {
        switch (unit) {
            case "Milliliters":
                return number * fromMillilitersToMilliliters;
            case "Cubic centimeters":
                // Cubic centimeters has the same factor of 1 as Milliliters, so the two labels are
                // interchangeable.
                return number * 1.0d;
            case "Liters":
                // Factors here are millilitres per unit: 2 Liters is 2000 ml.
                return number * 1000.0d;
            case "Cubic meters":
                return number * 1000000.0d;
            // US and UK measures are separate labels with different sizes, for example 4.928922 ml
            // against 5.919388 ml per teaspoon.
            case "Teaspoons(US)":
                return number * 4.928922d;
            case "Tablespoons(US)":
                return number * 14.78677d;
            case "Fluid ounces(US)":
                return number * 29.57353d;
            case "Cups(US)":
                // Cups exist only as a US label, so "Cups(UK)" falls to the default and gives 0.
                return number * 236.5882d;
            case "Pints(US)":
                return number * 473.1765d;
            case "Quarts(US)":
                return number * 946.3529d;
            case "Gallons(US)":
                return number * 3785.412d;
            case "Cubic inches":
                return number * 16.38706d;
            case "Cubic feet":
                return number * 28316.85d;
            case "Cubic yards":
                return number * 764554.9d;
            case "Teaspoons(UK)":
                return number * 5.919388d;
            case "Tablespoons(UK)":
                return number * 17.75816d;
            case "Fluid ounces(UK)":
                return number * 28.41306d;
            case "Pints(UK)":
                return number * 568.2613d;
            case "Quarts(UK)":
                return number * 1136.523d;
            case "Gallons(UK)":
                return number * 4546.09d;
            default:
                return 0;
        }
    }

    /**
     * Factors here are units per millilitre and carry fewer significant digits than the first
     * table.
     */
    private double convertMillilitersToTheOthers(String unit, double number) {
        switch (unit) {
            case "Milliliters":
                return number * fromMillilitersToMilliliters;
            case "Cubic centimeters":
                return number * 1.0d;
            case "Liters":
                return number * 0.001d;
            case "Cubic meters":
                return number * 1.0E-6d;
            case "Teaspoons(US)":
                return number * 0.202884d;
            case "Tablespoons(US)":
                return number * 0.067628d;
            case "Fluid ounces(US)":
                // Trace for 2 Liters to this unit: 2000 ml * 0.033814 = 67.628.
                return number * 0.033814d;
            case "Cups(US)":
                return number * 0.0042268d;
            case "Pints(US)":
                return number * 0.002113d;
            case "Quarts(US)":
                return number * 0.001057d;
            case "Gallons(US)":
                return number * 2.64E-4d;
            case "Cubic inches":
                return number * 0.061024d;
            case "Cubic feet":
                return number * 3.5314667E-5d;
            case "Cubic yards":
                return number * 1.308E-6d;
            case "Teaspoons(UK)":
                return number * 0.168936d;
            case "Tablespoons(UK)":
                return number * 0.056312d;
            case "Fluid ounces(UK)":
                return number * 0.035195d;
            case "Pints(UK)":
                return number * 0.00176d;
            case "Quarts(UK)":
                return number * 8.8E-4d;
            case "Gallons(UK)":
                return number * 2.2E-4d;
            default:
                // An unknown target returns 0 whatever the input.
                return 0;
        }
    }

    /**
     * Unparsable text throws NumberFormatException from parseDouble. An unknown fromUnit gives 0
     * ml and so 0 for every target.
     */
    public final double convert(String numberToBeConvertedString, String fromUnit, String toUnit) {
        double numberToBeConverted = Double.parseDouble(numberToBeConvertedString);
        numberToBeConverted = convertAnythingToMilliliters(fromUnit, numberToBeConverted);
        return convertMillilitersToTheOthers(toUnit, numberToBeConverted);
    }
}
