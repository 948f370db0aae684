/*
 * Reformats a math expression in a MathEditText after each edit. afterTextChanged strips grouping
 * separators from the trimmed text, runs formatExpression and writes the result back with an
 * adjusted cursor. formatExpression splits the text into tokens with a pattern built from the
 * editor's configured symbols, merges neighbouring number tokens, then regroups each number with
 * locale separators while leaving other tokens as they were. Characters that no alternative of the
 * pattern matches are dropped from the output.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.galvitra.mathedittext.MathEditText;

import kotlin.text.StringsKt;

public final class MathTextWatcher implements TextWatcher {
    /**
     * When set, the cursor is shifted by the length difference between the formatted text and the
     * edited text.
     */
    public boolean preserveCursor;
    public final MathEditText editText;

    public MathTextWatcher(MathEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable input) {
        MathEditText editText = this.editText;
        // Detached while the text is replaced so that setText does not call this watcher again; it
        // is attached again after the try block even when formatting throws.
        editText.removeTextChangedListener(this);

        try {
            int cursorPosition = this.editText.getSelectionStart();
            String text = this.editText.getHelper$mathedittext_release().stripGroupingSeparators(StringsKt.trim((CharSequence) String.valueOf(input)).toString());
            String formattedText = this.formatExpression(text);
            this.editText.setText(formattedText);
            if (this.preserveCursor) {
                // Example: editing to 1234 with the cursor at 4 gives 1,234 in US grouping, so the
                // cursor moves by 5 - 4 to position 5.
                cursorPosition += formattedText.length() - input.length();
            }

            this.editText.setSelection(cursorPosition);
        } catch (Exception e) {
            // Any failure, including a cursor position beyond the new text that setSelection
            // rejects, is printed, and whatever was already applied stays.
            e.printStackTrace();
        }

        this.editText.addTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final String formatExpression(String expression) {
        StringBuilder result = new StringBuilder();
        ArrayList digits = new ArrayList();
        MathEditText editText = this.editText;
        MathEditTextConfig config = editText.getConfig();
        String subtractSymbol = config.subtractSymbol;
        String addSymbol = config.addSymbol;
        String multiplySymbol = config.multipleSymbol;
        String divideSymbol = config.divideSymbol;
        String modSymbol = config.modSymbol;
        String percentSymbol = config.percentSymbol;
        TimeSymbols timeSymbols = config.timeSymbols;

        Pattern splitter = Pattern.compile(
                "[" + subtractSymbol + addSymbol + multiplySymbol + divideSymbol + "^\u221a()]|" +
                        "-?[0-9.]+|" +
                        modSymbol + "|" +
                        percentSymbol + "|" +
                        "a?(?:sin|cos|tan|atan|log|ln)h?|" +
                        "(\u03c0|e|E|!|\u221e|-\u221e)|" + "\u200E" + "|" +
                        "\u200f" + "|" +
                        timeSymbols.first + "|" +
                        timeSymbols.second + "|" +
                        timeSymbols.third + "|" +
                        timeSymbols.fourth +
                        editText.getOptionalPattern()
        );

        Objects.toString(splitter);

        Matcher matcher = splitter.matcher(expression);
        while (matcher.find()) {
            String item = matcher.group();
            if (item.length() > 0) {
                digits.add(item);
            }
        }

        int digitsCount = digits.size();
        // A single token needs no merging; an empty list makes digits.get(0) throw
        // IndexOutOfBoundsException, which afterTextChanged catches.
        if (digitsCount != 1) {
            ArrayList newDigits = new ArrayList();
            newDigits.add(digits.get(0)); // * First digit is always included in the new list.

            for (int i = 1; i < digitsCount; ++i) {
                String currentDigit = (String) digits.get(i);
                String previousDigit = (String) digits.get(i - 1);

                // * Concatenate consecutive number tokens.
                if (NumberParser.isValidNumber(currentDigit) && NumberParser.isValidNumber(previousDigit)) {
                    // * The last entry, which ends with the previous token, takes in the current one.
                    int last = newDigits.size() - 1;
                    newDigits.set(last, ((String) newDigits.get(last)).concat(currentDigit));
                } else {
                    newDigits.add(digits.get(i));
                }
            }

            digits.clear();
            digits.addAll(newDigits); // * Update the original list.
        }

        NumberFormat numberFormatter;
        // Only this formatter's grouping separator reaches the output, since it formats integer
        // parts alone and the decimal point comes from the config.
        if (editText.getHelper$mathedittext_release().usesDotDecimal()) {
            // * US format has dot for decimal point
            numberFormatter = NumberFormat.getInstance(Locale.US);
        } else {
            // * German format has comma for decimal point
            numberFormatter = NumberFormat.getInstance(Locale.GERMANY);
        }

        int digitCount = digits.size();

        for (int j = 0; j < digitCount; ++j) {
            String items = (String) digits.get(j);
            // Symbols, and tokens that are neither symbols nor numbers such as function names, are
            // appended unchanged.
            if (editText.getHelper$mathedittext_release().isSymbol(items)) {
                result.append(items);
            } else if (NumberParser.isValidNumber(items)) {
                int dotPos = items.indexOf(".");
                if (dotPos != -1) {
                    // * When we have a decimal point
                    String integerPart = items.substring(0, dotPos);
                    String decimalPart;
                    if (integerPart.length() > 0) {
                        int leadingZeros = NumberParser.countLeadingZeros(integerPart);
                        int totalLength = integerPart.length();
                        // The leading-zero terms cancel, so the minimum integer digits equal the
                        // integer part's length and leading zeros survive: 007 formats as 007, and
                        // 0012345 as 0,012,345 in US grouping.
                        numberFormatter.setMinimumIntegerDigits(totalLength - leadingZeros + leadingZeros);
                        decimalPart = formatInteger(numberFormatter, integerPart);
                        String fractionPart = items.substring(dotPos + 1);
                        String decimalPoint = editText.getConfig().decimalPoint;
                        decimalPart = decimalPart + decimalPoint + fractionPart;
                        // Example: 1234.5 in US grouping becomes 1,234, then the configured
                        // decimal point, then 5; the fraction is never regrouped.
                        result.append(decimalPart);
                    } else {
                        // A number that starts with the point, such as .5, has no integer part and
                        // becomes the decimal point followed by 5.
                        decimalPart = items.substring(dotPos + 1);
                        String decimalPoint = editText.getConfig().decimalPoint;
                        decimalPart = decimalPoint + decimalPart;
                        result.append(decimalPart);
                    }
                } else {
                    int leadingZeros = NumberParser.countLeadingZeros(items);
                    int totalLength = items.length();
                    numberFormatter.setMinimumIntegerDigits(totalLength - leadingZeros + leadingZeros);
                    String formatted = formatInteger(numberFormatter, items);
                    result.append(formatted);
                }
            } else {
                result.append(items);
            }
        }

        return result.toString();
    }

    private static String formatInteger(NumberFormat numberFormatter, String digits) {
        String formatted = numberFormatter.format(new BigDecimal(digits));
        // BigDecimal drops the sign of negative zero, so -0 would format as 0; the minus is put
        // back when the token had one and the formatted text lacks it.
        return digits.startsWith("-") && !formatted.startsWith("-") ? "-" + formatted : formatted;
    }
}
