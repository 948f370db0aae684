package valtario.calculator.pro.views;

import android.widget.TextView;

import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterConverter;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

/**
 * Input gets grouping commas. Output also switches to scientific notation once it reaches 14
 * characters.
 */
public class DataConvertViewUpdater {
    /**
     * Set string from actionViewInput (String) for user view.
     *
     * @param textViewInput textView will show the string.
     * @param stringInput   string to show and continue progress calculate.
     */
    public void setTextViewInput(final TextView textViewInput,
                                 final String stringInput) {

        // Empty goes first, since charAt(length() - 1) throws on an empty string.
        if (stringInput.isEmpty()) {
            textViewInput.setText(stringInput);
        } else if (stringInput.charAt(stringInput.length() - 1) == '.'){
            textViewInput.setText(stringInput);
        } else if (!SupportCalculate.isFloat(stringInput)) {
            textViewInput.setText(
                    FormatterConverter.formatCommaWithDecNumberForViewUpdater(stringInput));
        } else {
            textViewInput.setText(stringInput);
        }
    }

    /**
     * Set string from actionViewInput.
     *
     * @param textViewOutput textView will show the string.
     * @param stringInput    string to show and continue progress calculate.
     */
    public void setTextViewOutput(final TextView textViewOutput,
                                  final String stringInput) {
        if (stringInput.isEmpty()) {
            textViewOutput.setText("");
        } else if (stringInput.charAt(stringInput.length() - 1) == '.') {
            textViewOutput.setText(stringInput);
        } else {
            // Whole values of 14 or more characters go to scientific notation, shorter ones get
            // commas. Non-whole values switch at the same length and otherwise stay as typed.
            if (SupportCalculate.isInteger(stringInput)) {
                // At 14 or more characters, formatDecNumberToNotationScientific always takes its
                // 10-character scientific branch.
                if (stringInput.length() >= 14) {
                    textViewOutput.setText(
                            FormatterNumber.formatDecNumberToNotationScientific(stringInput));
                } else {
                    textViewOutput.setText(
                            FormatterConverter.formatCommaWithDecNumberForViewUpdater(stringInput));
                }
            } else {
                if (stringInput.length() >= 14) {
                    textViewOutput.setText(
                            FormatterNumber.formatDecNumberToNotationScientific(stringInput));
                } else {
                    textViewOutput.setText(stringInput);
                }
            }
        }
    }

    /**
     * Set string from actionViewInput.
     *
     * @param textViewNote textView will show the string.
     * @param stringNote    string to show and continue progress calculate.
     */
    public void setTextViewNote(final TextView textViewNote,
                                  final String stringNote) {
        textViewNote.setText(stringNote);
    }
}
