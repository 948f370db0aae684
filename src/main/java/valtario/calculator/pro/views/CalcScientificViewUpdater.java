package valtario.calculator.pro.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import valtario.calculator.pro.util.calc.CalcScientificResolver;
import valtario.calculator.pro.util.calc.CalculatorChecker;
import valtario.calculator.pro.util.formatNumber.FormatterCalculator;

/**
 * Pushes scientific results to the views; error text is shown as a short toast.
 */
public class CalcScientificViewUpdater {
    /**
     * make toast for notifying error in calculator.
     *
     * @param stringInput string. (stringInput = Error: more parentheses.
     *                                           Operator Divide cannot operate on 0 denominator
     *                                           Squrt(x - y) < 0)
     * @param context     context app activity.
     */
    public void makeToastNotifyError(String stringInput, Context context) {
        Toast.makeText(context, stringInput, Toast.LENGTH_SHORT).show();
    }

    /**
     * set string from actionViewInput (String) for user view.
     *
     * @param stringInput   string to show and continue progress calculate.
     * @param textViewInput textView will show the string.
     */
    public void updateStringInput(
            final String stringInput,
            final TextView textViewInput) {

        if (stringInput.isEmpty()) {
            textViewInput.setText("");
        } else {
            // Input is shown after CalcScientificResolver.resolveFromAToAns, not raw. Empty input
            // skips that call.
            String stringInputSet = CalcScientificResolver.resolveFromAToAns(stringInput);
            textViewInput.setText(stringInputSet);
        }
    }

    /**
     * set string from actionViewInput.
     *
     * @param stringInput    string to show and continue progress calculate.
     * @param textViewOutput textView will show the string.
     */
    @SuppressLint("SetTextI18n")
    public void updateStringOutput(
            final String stringInput,
            final TextView textViewOutput) {

        if (stringInput.isEmpty()) {
            textViewOutput.setText("");
        } else if (CalculatorChecker.isFraction(stringInput)) {
            textViewOutput.setText("= " + stringInput);
        } else if (stringInput.equals("Error")) {
            textViewOutput.setText("Error");
        } else {
            textViewOutput.setText("= " + FormatterCalculator.formatNumberForViewUpdater(stringInput));
        }
    }
}
