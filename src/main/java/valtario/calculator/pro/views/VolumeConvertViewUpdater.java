/*
 * Puts volume-converter strings into TextViews. The input and output setters choose per string
 * whether to show it as typed or pass it through FormatterConverter, based on emptiness, a
 * trailing decimal point and SupportCalculate.isFloat; the note text is set unchanged.
 */
package valtario.calculator.pro.views;

import android.widget.TextView;

import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterConverter;

public class VolumeConvertViewUpdater {

    public void setTextViewInput(TextView textViewInput, String inputText) {

        // inputText must not be null, because isEmpty and charAt are called on it directly; the
        // trailing-dot test runs before isFloat, so a half-typed value such as "12." stays as
        // typed and never reaches the formatter.
        if (inputText.isEmpty()) {
            textViewInput.setText(inputText);
        } else if (inputText.charAt(inputText.length() - 1) == '.') {
            textViewInput.setText(inputText);
        } else if (!SupportCalculate.isFloat(inputText)) { // dạng int
            textViewInput.setText(FormatterConverter.formatCommaWithDecNumberForViewUpdater(inputText));
        } else {
            textViewInput.setText(inputText);
        }
    }

    public void setTextViewOutput(TextView textViewInput, String inputText) {

        if (inputText.isEmpty()) {
            textViewInput.setText("");
        } else if (inputText.charAt(inputText.length() - 1) == '.') {
            textViewInput.setText(inputText);
        } else if (!SupportCalculate.isFloat(inputText)) { // dạng int
            textViewInput.setText(FormatterConverter.formatCommaWithDecNumberForViewUpdater(inputText));
        } else {
            textViewInput.setText(inputText);
        }
    }

    public void setTextViewNote(TextView textViewInput, String inputText) {
        textViewInput.setText(inputText);
    }
}
