/*
 * Converts a temperature between Kelvin, Fahrenheit and Celsius with a direct formula for each of
 * the nine unit pairs, not through a common unit. convert parses the input, picks a formula with a
 * switch on fromUnit wrapped around a switch on toUnit, and returns the value as a String. Adding
 * a unit means a new outer case plus a case in every inner switch.
 */
package valtario.calculator.pro.convert;

public class TemperatureConverter {
    public final String convert(String numberToBeConvertedString, String fromUnit, String toUnit) {
        double numberToBeConverted = Double.parseDouble(numberToBeConvertedString);
        // Starting at 0.0 means an unknown fromUnit or toUnit falls through the breaks and yields
        // "0.0" rather than throwing. Each double result is autoboxed into this Double.
        Double convertedNumber = 0.0;
        switch (fromUnit) {
            case "Kelvin":
                switch (toUnit) {
                    case "Kelvin":
                        convertedNumber = fromKToK(numberToBeConverted);
                        break;
                    case "Fahrenheit":
                        convertedNumber = fromKToF(numberToBeConverted);
                        break;
                    case "Celsius":
                        convertedNumber = fromKToC(numberToBeConverted);
                        break;
                    default:
                        break;
                }
                break;
            case "Fahrenheit":
                switch (toUnit) {
                    case "Kelvin":
                        convertedNumber = fromFToK(numberToBeConverted);
                        break;
                    case "Fahrenheit":
                        convertedNumber = fromFToF(numberToBeConverted);
                        break;
                    case "Celsius":
                        convertedNumber = fromFToC(numberToBeConverted);
                        break;
                    default:
                        break;
                }
                break;
            case "Celsius":
                switch (toUnit) {
                    case "Kelvin":
                        convertedNumber = fromCToK(numberToBeConverted);
                        break;
                    case "Fahrenheit":
                        convertedNumber = fromCToF(numberToBeConverted);
                        break;
                    case "Celsius":
                        convertedNumber = fromCToC(numberToBeConverted);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // For example, 100 Celsius to Fahrenheit gives the text "212.0".
        return String.valueOf(convertedNumber);
    }

    private double fromKToK(double numberToBeConverted) {
        return numberToBeConverted;
    }

    private double fromKToF(double numberToBeConverted) {
        // 273.15 K gives 273.15 * 9 / 5 - 459.67 = 491.67 - 459.67 = 32.
        return ((numberToBeConverted * 9) / 5) - 459.67;
    }

    private double fromKToC(double numberToBeConverted) {
        return numberToBeConverted - 273.15;
    }

    private double fromFToK(double numberToBeConverted) {
        // The offset is added before scaling: 32 F gives (32 + 459.67) * 5 / 9 = 273.15.
        return (numberToBeConverted + 459.67) * 5 / 9;
    }

    private double fromFToF(double numberToBeConverted) {
        return numberToBeConverted;
    }

    private double fromFToC(double numberToBeConverted) {
        // The subtraction already yields a double, so * 5 / 9 runs in floating point and never as
        // integer 5 / 9 = 0. For example, 212 F gives 100.
        return (numberToBeConverted - 32) * 5 / 9;
    }

    private double fromCToK(double numberToBeConverted) {
        // 0 C gives 273.15 K.
        return numberToBeConverted + 273.15;
    }

    private double fromCToF(double numberToBeConverted) {
        // 100 C gives 100 * 9 / 5 + 32 = 212.
        return numberToBeConverted * 9 / 5 + 32;
    }

    private double fromCToC(double numberToBeConverted) {
        return numberToBeConverted;
    }
}
