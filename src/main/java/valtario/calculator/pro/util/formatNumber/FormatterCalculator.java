package valtario.calculator.pro.util.formatNumber;

import java.math.BigDecimal;

import valtario.calculator.pro.util.calc.SupportCalculate;

public final class FormatterCalculator {

    /**
     * Format String number for the calculator.
     *
     * @param stringNumber String number.
     * @return String number with comma and round the decimal places.
     */
    public static String formatNumberForViewUpdater(String stringNumber) {
        // Integers of 18 or more characters, sign included, switch to scientific notation. Shorter
        // ones pass through a long conversion, so no fraction digits are printed.
        if (SupportCalculate.isInteger(stringNumber)) {
            if (stringNumber.length() >= 18) {
                return FormatterNumber.formatToNotationScientific(stringNumber);
            } else {
                return FormatterNumber.formatToDecimalNumberWithComma(
                        String.valueOf(new BigDecimal(stringNumber).longValue()));
            }
        } else {
            // Non-integer strings switch to scientific notation one character later, at 19.
            if (stringNumber.length() >= 19) {
                return FormatterNumber.formatToNotationScientific(stringNumber);
            } else {
                // Text already in E notation stays as it is. Other text keeps at most 12 decimals,
                // e.g. 3.14159265358979 becomes 3.14159265359.
                if (stringNumber.indexOf('E') == -1) {
                    return FormatterNumber.formatToDecimalNumber(stringNumber);
                } else {
                    return stringNumber;
                }
            }
        }

    }

    /**
     * Format String number for dataManager.
     *
     * @param stringNumber String number.
     * @return String number without comma, with the decimal places rounded.
     */
    public static String formatNumberForDataManager(String stringNumber) {
        // Same branches and thresholds as formatNumberForViewUpdater, but without grouping commas
        // in the result.
        if (SupportCalculate.isInteger(stringNumber)) {
            if (stringNumber.length() >= 18) {
                return FormatterNumber.formatToNotationScientific(stringNumber);
            } else {
                return String.valueOf(new BigDecimal(stringNumber).longValue());
            }
        } else {
            if (stringNumber.length() >= 19) {
                return FormatterNumber.formatToNotationScientific(stringNumber);
            } else {
                if (stringNumber.indexOf('E') == -1) {
                    return FormatterNumber.formatToDecimalNumber(stringNumber);
                } else {
                    return stringNumber;
                }
            }
        }
    }
}
