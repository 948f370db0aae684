/*
 * Puts weight-converter strings into TextViews, with the same rules as the volume updater. Strings
 * that are empty, end in a decimal point or pass SupportCalculate.isFloat are shown as given; any
 * other string is formatted by FormatterConverter first.
 */
package valtario.calculator.pro.views;

import android.widget.TextView;

import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterConverter;

public class WeightConvertViewUpdater {

    public void setTextViewInput(TextView textViewInput, String inputText) {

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

        // An empty result clears the view with a literal empty string, and a null inputText throws
        // a NullPointerException at this check.
        if (inputText.isEmpty()) {
            textViewInput.setText("");
        } else if (inputText.charAt(inputText.length() - 1) == '.') {
            textViewInput.setText(inputText);
        } else if (!SupportCalculate.isFloat(inputText)) { // dạng int
            // Only strings that SupportCalculate.isFloat rejects are reformatted; strings that
            // pass keep their exact digits on screen.
            textViewInput.setText(FormatterConverter.formatCommaWithDecNumberForViewUpdater(inputText));
        } else {
            textViewInput.setText(inputText);
        }
    }

    public void setTextViewNote(TextView textViewInput, String inputText) {
        textViewInput.setText(inputText);
    }
}
