package valtario.calculator.pro.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import valtario.calculator.pro.util.calc.CalculatorChecker;
import valtario.calculator.pro.util.calc.SplitString;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterCalculator;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

/**
 * Like the scientific updater, but the input line gets grouping commas on whole operands.
 */
public class CalcStandardViewUpdater {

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

        StringBuilder stringInputSet = new StringBuilder();
        if (stringInput.isEmpty()) {
            textViewInput.setText("");
        } else {
            // The expression is split into elements so commas go only into operands. Operators and
            // operands that isFloat accepts are appended unchanged.
            ArrayList<String> arrayList = SplitString.splitStringIntoArrayListWithAllElement(stringInput);

            for (int index = 0; index < arrayList.size(); index++) {
                if (SupportCalculate.isOperand(arrayList.get(index))) {
                    if (SupportCalculate.isFloat(arrayList.get(index))) {
                        stringInputSet.append(arrayList.get(index));
                    } else {
                        // The operand is parsed as a double, so it must be numeric text. 1234567
                        // shows as 1,234,567.
                        stringInputSet.append(
                                FormatterNumber.formatToDecimalNumberWithComma(arrayList.get(index)));
                    }
                } else {
                    stringInputSet.append(arrayList.get(index));
                }
            }
            textViewInput.setText(stringInputSet.toString());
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
