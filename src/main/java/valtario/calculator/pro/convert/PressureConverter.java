/*
 * Converts pressure between six units, using atmospheres as the common step. convert chooses its
 * path by fromUnit. Atmospheres goes straight to convertAtmospheresToTheOthers, each other known
 * unit is first scaled into atmospheres by convertFromAnythingToAtmospheres, and an unknown
 * fromUnit returns 0.0. The two switches hold separate literal factors rather than reciprocals of
 * shared fields, so changing a unit means editing both.
 */
package valtario.calculator.pro.convert;

public class PressureConverter {

    private final double fromAtmospheresToAtmospheres = 1.0;

    private double convertFromAnythingToAtmospheres(String fromUnit, double number) {
        switch (fromUnit) {
            case "Atmospheres":
                return number * fromAtmospheresToAtmospheres;
            case "Bars":
                // Factors here are atmospheres per one of the unit: 2 Bars is 2 * 0.986923 =
                // 1.973846 atm.
                return number * 0.986923;
            case "Kilopascals":
                return number * 0.009869;
            case "mm Hg":
                return number * 0.001316;
            case "Pascals":
                return number * 9.86923E-6;
            case "psia":
                return number * 0.068046;
            default:
                return 0.0;
        }
    }

    private double convertAtmospheresToTheOthers(String toUnit, double number) {
        switch (toUnit) {
            case "Atmospheres":
                return number * fromAtmospheresToAtmospheres;
            case "Bars":
                // Factors here are units per atmosphere: 2 atm is 2 * 101.325 = 202.65
                // Kilopascals.
                return number * 1.01325;
            case "Kilopascals":
                return number * 101.325;
            case "mm Hg":
                return number * 760.1275;
            case "Pascals":
                return number * 101325.0;
            case "psia":
                return number * 14.69595;
            default:
                return 0.0;
        }
    }

    public final double convert(String numberToBeConvertedString, String fromUnit, String toUnit) {
        // numberToBeConverted is declared in the Bars case, but a switch block is one scope, so
        // the later cases assign it without declaring it again. Each case parses the input itself.
        String str;
        switch (fromUnit) {
            case "Atmospheres":
                // With Atmospheres as the source the first step is skipped; multiplying by 1.0
                // there would give the same value.
                return convertAtmospheresToTheOthers(toUnit, Double.parseDouble(numberToBeConvertedString));
            case "Bars":
                str = fromUnit;
                double numberToBeConverted = Double.parseDouble(numberToBeConvertedString);
                return convertAtmospheresToTheOthers(toUnit, convertFromAnythingToAtmospheres(str, numberToBeConverted));
            case "mm Hg":
                str = fromUnit;
                numberToBeConverted = Double.parseDouble(numberToBeConvertedString);
                return convertAtmospheresToTheOthers(toUnit, convertFromAnythingToAtmospheres(str, numberToBeConverted));
            case "Pascals":
                str = fromUnit;
                numberToBeConverted = Double.parseDouble(numberToBeConvertedString);
                return convertAtmospheresToTheOthers(toUnit, convertFromAnythingToAtmospheres(str, numberToBeConverted));
            case "psia":
                str = fromUnit;
                numberToBeConverted = Double.parseDouble(numberToBeConvertedString);
                return convertAtmospheresToTheOthers(toUnit, convertFromAnythingToAtmospheres(str, numberToBeConverted));
            // Trace for "101.325", Kilopascals, mm Hg: 101.325 * 0.009869 is about 0.99998 atm,
            // then * 760.1275 is about 760.11.
            case "Kilopascals":
                str = fromUnit;
                numberToBeConverted = Double.parseDouble(numberToBeConvertedString);
                return convertAtmospheresToTheOthers(toUnit, convertFromAnythingToAtmospheres(str, numberToBeConverted));
            default:
                // This default is reached before any parse, so an unknown fromUnit returns 0.0
                // even for non-numeric text.
                return 0.0;
        }
    }
}
