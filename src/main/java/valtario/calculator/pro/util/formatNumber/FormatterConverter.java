package valtario.calculator.pro.util.formatNumber;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class FormatterConverter {

    /**
     * Format integer number with comma for the views of the converters.
     *
     * @param decNumberWithDecimal string integer number.
     * @return decNumberWithDecimal with comma.
     */
    public static String formatCommaWithDecNumberForViewUpdater(String decNumberWithDecimal) {
        // Long.parseLong takes only an optional sign and digits within long range. A point, a
        // comma or an empty string throws. 1234567 becomes 1,234,567.
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###",
                new DecimalFormatSymbols(Locale.US));

        return decimalFormat.format(Long.parseLong(decNumberWithDecimal));
    }

    /**
     * decimal with many digits.
     * @param decNumberWithPoint math number with dec (123.456789...).
     * @return decNumberWithPoint.
     */
    public static String formatFloatNumber(String decNumberWithPoint) {
        // Up to 11 decimals, no grouping.
        DecimalFormat decimalFormat = new DecimalFormat("#.###########",
                new DecimalFormatSymbols(Locale.US));
        return decimalFormat.format(Double.parseDouble(decNumberWithPoint));
    }

}
