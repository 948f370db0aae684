package valtario.calculator.pro.util.formatNumber;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import valtario.calculator.pro.util.calc.SupportCalculate;

/**
 * Formatters for the loan screen. Locale.US symbols keep ',' as the grouping separator and '.' as
 * the decimal point whatever the device locale.
 */
public final class FormatterCalculatorLoan {

    /**
     * format the integer number with comma.
     *
     * @param integerPart integer number.
     * @return integer number with comma. Example: 12345678 -> 12,345,678
     */
    private static String formatDecNumberWithComma(String integerPart) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###",
                new DecimalFormatSymbols(Locale.US));

        return decimalFormat.format(Double.parseDouble(integerPart));
    }

    /**
     * format the number with comma and decimal.
     *
     * @param stringNumber integer number has the decimal point.
     * @return number with comma and decimal.
     */
    private static String formatDecNumberWithFloat(String stringNumber) {
        // At most two decimals, rounded: 1234.5678 becomes 1,234.57.
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##",
                new DecimalFormatSymbols(Locale.US));

        return decimalFormat.format(Double.parseDouble(stringNumber));
    }

    /**
     * format the number with comma for textView(principal and interest).
     *
     * @param stringNumber string number
     * @return string number format of string number.
     */
    public static String formatNumberForTextView(String stringNumber) {
        // Double.parseDouble runs first, so empty or non-numeric input throws. CalcLoanViewUpdater
        // filters out the empty case before calling.
        if (SupportCalculate.isInteger(Double.parseDouble(stringNumber))) {
            // A trailing point is returned as typed. The "#,###" formatter would turn "12." into
            // "12" and hide the point just entered.
            if (stringNumber.charAt(stringNumber.length() - 1) == '.') {
                return stringNumber;
            } else if (SupportCalculate.isFloat(stringNumber)) {
                return stringNumber;
            } else {
                // Digits are parsed through a double again, so any fraction is rounded away by the
                // "#,###" pattern.
                return formatDecNumberWithComma(
                        String.valueOf((long) Double.parseDouble(stringNumber)));
            }
        } else {
            return stringNumber;
        }
    }

    /**
     * Format number for textView(payment, totalInterest).
     *
     * @param stringNumber string number.
     * @return number with comma. (1234.5678 -> 1,234.57)
     */
    public static String formatNumberForPaymentTextView(String stringNumber) {
        if (SupportCalculate.isInteger(Double.parseDouble(stringNumber))) {
            if (stringNumber.charAt(stringNumber.length() - 1) == '.') {
                return stringNumber;
            } else if (SupportCalculate.isFloat(stringNumber)) {
                return stringNumber;
            } else {
                return formatDecNumberWithComma(
                        String.valueOf((long) Double.parseDouble(stringNumber)));
            }
        } else {
            // Non-whole values get commas and two decimals, unless the user has just typed the
            // point.
            if (stringNumber.charAt(stringNumber.length() - 1) == '.') {
                return stringNumber;
            } else {
                return formatDecNumberWithFloat(stringNumber);
            }
        }
    }

}
