package valtario.calculator.pro.views;

import android.widget.TextView;

import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterConverter;

/**
 * Input and output follow one rule: empty, trailing-point and isFloat strings are shown as typed,
 * other numbers get grouping commas.
 */
public class TimeConvertViewUpdater {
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

        // Same order as setTextViewInput.
        if (stringInput.isEmpty()) {
            textViewOutput.setText("");
        } else if (stringInput.charAt(stringInput.length() - 1) == '.'){
            textViewOutput.setText(stringInput);
        } else if (!SupportCalculate.isFloat(stringInput)) {
            textViewOutput.setText(
                    FormatterConverter.formatCommaWithDecNumberForViewUpdater(stringInput));
        } else {
            textViewOutput.setText(stringInput);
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
