/*
 * Converts a fuel-economy figure between units by first bringing it to kilometres per litre and
 * then scaling it to the requested unit. convert parses the text and passes it through
 * convertFromAnythingToKilometerOnLiter, then through convertFromKilometerOnLiterToTheOthers. Both
 * switches use the same labels and read the same factor fields, so one table serves both
 * directions. The instance holds only final constants, so a single object can serve any number of
 * calls. Labels must match the case strings exactly, including letter case and parentheses.
 */
package valtario.calculator.pro.convert;

public class FuelConverter {
    /**
     * Each factor is how many of the target unit equal exactly 1 km/L, which is why the km/L entry
     * is 1. Adding a unit means adding one field and a matching case in both switches.
     */
    private final double kilometerOnLiterTokilometerOnLiter = 1;
    private final double kilometerOnLiterToMeterOnLiter = 1000;
    private final double kilometerOnLiterToHectometorOnLiter = 10;
    private final double kilometerOnLiterToDekameterOnLiter = 100;
    /**
     * A kilometre is 10^5 centimetres, so the distance-per-litre factors are plain powers of ten.
     */
    private final double kilometerOnLiterToCentimeterOnLiter = 100000;
    private final double kilometerOnLiterToMileOnLiterUS = 0.6213711922;
    private final double kilometerOnLiterToNauticalMileOnLiter = 0.539594075;
    private final double kilometerOnLiterToNauticalMileOnGallonUS = 2.0425857698;
    /**
     * The per-gallon factors are larger than the per-litre ones because one gallon holds several
     * litres, so more distance is covered per unit of fuel.
     */
    private final double kilometerOnLiterToKilometerOnGallonUS = 3.7854117834;
    private final double kilometerOnLiterToMeterOnGallonUS = 3785.4117834;
    private final double kilometerOnLiterToMeterOnGallonUK = 4546.0992939;
    private final double kilometerOnLiterToMileOnGallonUS = 2.3521458329;
    private final double kilometerOnLiterToMileOnGallonUK = 2.8248093628;
    /**
     * Used as a numerator, not a multiplier, because litres per distance is the reciprocal of
     * distance per litre. For example, 2 km/L gives 0.001 / 2 = 0.0005 L/m.
     */
    private final double kilometerOnLiterToLiterOnMeter = 0.001;
    /**
     * Also a numerator: 8 km/L gives 100 / 8 = 12.5 L/100km.
     */
    private final double kilometerOnLiterToLiterOnOneHundredKilometer = 100;



    /**
     * Multiplies a km/L value by the target unit's factor. For example, 2 km/L to m/L is 2 * 1000
     * = 2000. L/m and L/100km are reciprocal: the factor is divided by the value. An unrecognised
     * label returns 0 instead of throwing, so a bad label looks like a zero result.
     */
    private double convertFromKilometerOnLiterToTheOthers(String convertTo, double numberToBeConverted){
        switch (convertTo){
            case "km/L":
                return numberToBeConverted*kilometerOnLiterTokilometerOnLiter;
            case "m/L":
                return numberToBeConverted*kilometerOnLiterToMeterOnLiter;
            case "hm/L":
                return numberToBeConverted*kilometerOnLiterToHectometorOnLiter;
            case "dam/L":
                return numberToBeConverted*kilometerOnLiterToDekameterOnLiter;
            case "cm/L":
                return numberToBeConverted*kilometerOnLiterToCentimeterOnLiter;
            case "mile/L(US)":
                return numberToBeConverted*kilometerOnLiterToMileOnLiterUS;
            case "n.mile/L":
                return numberToBeConverted*kilometerOnLiterToNauticalMileOnLiter;
            case "n.mile/gallon(US)":
                return numberToBeConverted*kilometerOnLiterToNauticalMileOnGallonUS;
            case "km/gallon(US)":
                return numberToBeConverted*kilometerOnLiterToKilometerOnGallonUS;
            case "m/gallon(US)":
                return numberToBeConverted*kilometerOnLiterToMeterOnGallonUS;
            case "m/gallon(UK)":
                return numberToBeConverted*kilometerOnLiterToMeterOnGallonUK;
            case "mile/gallon(US)":
                return numberToBeConverted*kilometerOnLiterToMileOnGallonUS;
            case "mile/gallon(UK)":
                return numberToBeConverted*kilometerOnLiterToMileOnGallonUK;
            case "L/m":
                // An input of 0 gives Infinity here, since double division by zero does not throw.
                return kilometerOnLiterToLiterOnMeter/numberToBeConverted;
            case "L/100km":
                return kilometerOnLiterToLiterOnOneHundredKilometer/numberToBeConverted;
            default: return 0;
        }
    }

    /**
     * Inverse of the method above, using the same factors: it divides where that one multiplies
     * (the reciprocal units are their own inverse).
     * For example, 2000 m/L / 1000 = 2 km/L. An unrecognised label returns 0, and that 0 stays 0
     * through the second step.
     */
    private double convertFromAnythingToKilometerOnLiter(String convertFrom, double numberToBeConverted){
        switch (convertFrom){
            case "km/L":
                return numberToBeConverted/kilometerOnLiterTokilometerOnLiter;
            case "m/L":
                return numberToBeConverted/kilometerOnLiterToMeterOnLiter;
            case "hm/L":
                return numberToBeConverted/kilometerOnLiterToHectometorOnLiter;
            case "dam/L":
                return numberToBeConverted/kilometerOnLiterToDekameterOnLiter;
            case "cm/L":
                return numberToBeConverted/kilometerOnLiterToCentimeterOnLiter;
            case "mile/L(US)":
                return numberToBeConverted/kilometerOnLiterToMileOnLiterUS;
            case "n.mile/L":
                return numberToBeConverted/kilometerOnLiterToNauticalMileOnLiter;
            case "n.mile/gallon(US)":
                return numberToBeConverted/kilometerOnLiterToNauticalMileOnGallonUS;
            case "km/gallon(US)":
                return numberToBeConverted/kilometerOnLiterToKilometerOnGallonUS;
            case "m/gallon(US)":
                return numberToBeConverted/kilometerOnLiterToMeterOnGallonUS;
            case "m/gallon(UK)":
                return numberToBeConverted/kilometerOnLiterToMeterOnGallonUK;
            case "mile/gallon(US)":
                return numberToBeConverted/kilometerOnLiterToMileOnGallonUS;
            case "mile/gallon(UK)":
                return numberToBeConverted/kilometerOnLiterToMileOnGallonUK;
            case "L/m":
                // The same division undoes itself: 0.0005 L/m gives 0.001 / 0.0005 = 2 km/L.
                return kilometerOnLiterToLiterOnMeter/numberToBeConverted;
            case "L/100km":
                // For example, 12.5 L/100km gives 100 / 12.5 = 8 km/L.
                return kilometerOnLiterToLiterOnOneHundredKilometer/numberToBeConverted;
            default: return 0;
        }
    }

    /**
     * Double.parseDouble throws NumberFormatException for non-numeric text, and a null label makes
     * the String switch throw NullPointerException. An unknown convertFrom becomes 0 in the first
     * step. That stays 0 for the multiplying targets but becomes Infinity for L/m and L/100km.
     */
    public final double convert(String numberToBeConvertedString, String convertFrom, String convertTo) {
        // Trace for "12.5", "L/100km", "m/L": 100 / 12.5 gives 8 km/L, and the next line gives 8 *
        // 1000 = 8000 m/L.
        double kilometerOnLiter = convertFromAnythingToKilometerOnLiter(convertFrom,Double.parseDouble(numberToBeConvertedString));
        return convertFromKilometerOnLiterToTheOthers(convertTo,kilometerOnLiter);
    }
}
