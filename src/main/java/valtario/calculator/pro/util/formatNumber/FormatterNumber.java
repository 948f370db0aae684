package valtario.calculator.pro.util.formatNumber;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import valtario.calculator.pro.util.calc.SupportCalculate;

/**
 * DecimalFormat is not thread-safe, so each method builds its own instance, always with Locale.US
 * symbols.
 */
public final class FormatterNumber {

    /**
     * format dec number to the format of the notation scientific.
     *
     * @param stringNumber number, converted when it has 10 or more characters.
     * @return number format of scientific. 1.234567...E14
     */
    public static String formatDecNumberToNotationScientific(String stringNumber) {
        // Empty input returns "" before any parse, because Double.parseDouble throws on an empty
        // string.
        if (stringNumber.length() == 0) {
            return "";
        } else if (SupportCalculate.isInteger(Double.parseDouble(stringNumber))
                && !SupportCalculate.isFloat(stringNumber)) {
            // Whole numbers of 10 or more characters are formatted as a BigDecimal, so their digits
            // are not first rounded through a double. BigDecimal also reads the E form of a double.
            if (stringNumber.length() >= 10) {
                return new DecimalFormat("#.########E0", new DecimalFormatSymbols(Locale.US))
                        .format(new BigDecimal(stringNumber));
            } else {
                return String.valueOf((long) Double.parseDouble(stringNumber));
            }
        } else {
            // Values with a fraction switch at the same 10-character length. Shorter ones that
            // isInteger accepts are printed through a long, so no point remains.
            if (stringNumber.length() >= 10) {
                return formatToNotationScientific(Double.parseDouble(stringNumber));
            } else if (SupportCalculate.isInteger(Double.parseDouble(stringNumber))) {
                return String.valueOf((long) Double.parseDouble(stringNumber));
            } else {
                return stringNumber;
            }
        }
    }

    /**
     * Format number to the notation scientific.
     *
     * @param stringNumber integer number.
     * @return number the notation scientific. (1.2345..E14).
     */
    private static String formatToNotationScientific(long stringNumber) {
        // Same "#.########E0" pattern in all three overloads, Locale.US symbols.
        DecimalFormat decimalFormat = new DecimalFormat("#.########E0",
                new DecimalFormatSymbols(Locale.US));

        return decimalFormat.format(stringNumber);
    }

    /**
     * Format number to the notation scientific.
     *
     * @param floatNumber number has the decimal point.
     * @return number the notation scientific. (1.2345..E14).
     */
    private static String formatToNotationScientific(double floatNumber) {
        DecimalFormat decimalFormat = new DecimalFormat("#.########E0",
                new DecimalFormatSymbols(Locale.US));

        return decimalFormat.format(floatNumber);
    }

    /**
     * Format string number to the notation scientific.
     *
     * @param stringNumber string number (can be the integer or float number).
     * @return string number of the notation scientific.
     */
    public static String formatToNotationScientific(String stringNumber) {
        DecimalFormat decimalFormat = new DecimalFormat("#.########E0",
                new DecimalFormatSymbols(Locale.US));

        return decimalFormat.format(Double.parseDouble(stringNumber));
    }

    /**
     * Format Number for number has E. Example: 1E14 -> 100000000000000.
     *
     * @param numberParseByDouble double number.
     * @return number with at most 12 math number after point.
     */
    public static String formatToDecimalNumber(double numberParseByDouble) {
        // At most 12 decimals and no exponent, so 1E14 prints as 100000000000000.
        DecimalFormat decimalFormat = new DecimalFormat("#.############",
                new DecimalFormatSymbols(Locale.US));
        return decimalFormat.format(numberParseByDouble);
    }

    /**
     * Format Number for number has E. Example: 1E14 -> 100000000000000.
     *
     * @param number double number.
     * @return number with at most 12 math number after point.
     */
    public static String formatToDecimalNumber(String number) {
        DecimalFormat decimalFormat = new DecimalFormat("#.############",
                new DecimalFormatSymbols(Locale.US));
        return decimalFormat.format(Double.parseDouble(number));
    }

    /**
     * format the string integer with comma.
     *
     * @param integerPart string integer number.
     * @return string with comma. Example: 12345678 -> 12,345,678
     */
    public static String formatToDecimalNumberWithComma(String integerPart) {
        // Input is parsed as a BigDecimal, so long integers keep their digits, and a fraction is
        // rounded away by the "#,###" pattern, half-even by default: 2.5 gives "2".
        DecimalFormat decimalFormat = new DecimalFormat("#,###",
                new DecimalFormatSymbols(Locale.US));

        return decimalFormat.format(new BigDecimal(integerPart));
    }

}
