/*
 * Links the time calculator fragment's views and view model in both directions. Result events
 * update the expression editor, the output line, a toast or the decimal key, and submission reads
 * the editor's raw text back into a CalculatingInput event. Both paths reach the views through the
 * fragment's binding on each call and return Unit.
 */
package unnamed;

import android.widget.Toast;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import valtario.calculator.pro.widgets.GalvitraButton;
import valtario.calculator.pro.widgets.keyboard.TimeCalcKeyboard;

/**
 * One class serves two callbacks, picked by mode. Mode 0 renders a view model event on the fragment,
 * and any other mode submits the current expression.
 */
public final class CalcDisplayHandler implements Function1<Object, Object> {
    public final int mode;
    public final CalculatorTimeFragment fragment;

    public CalcDisplayHandler(CalculatorTimeFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result = Unit.INSTANCE;
        CalculatorTimeFragment calculatorTimeFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Object action = obj;
                if (action instanceof ExpressionUpdated) {
                    calculatorTimeFragment.getBinding().mathEditText.setText(((ExpressionUpdated) action).text);
                    // Puts the cursor after the last character of the new text so further input
                    // appends.
                    calculatorTimeFragment.getBinding().mathEditText.setSelection(String.valueOf(calculatorTimeFragment.getBinding().mathEditText.getText()).length());
                } else if (action instanceof CalculatedSuccess) {
                    String a = ((CalculatedSuccess) action).outputFormatted;
                    // An empty formatted result clears the output line instead of showing a bare
                    // "= "; a result of 42 shows as "= 42".
                    String text = a.length() > 0 ? "= ".concat(a) : "";
                    calculatorTimeFragment.getBinding().outputText.setText(text);
                } else if (action instanceof NotifyChanged) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(calculatorTimeFragment.requireContext(), ((NotifyChanged) action).message, 0).show();
                } else if (action instanceof DecimalSymbolChanged) {
                    TimeCalcKeyboard timeCalcKeyboard = calculatorTimeFragment.getBinding().keyboard;
                    NumberFormatStyle decimalSymbol = ((DecimalSymbolChanged) action).symbol;
                    // The key label and the editor's decimalPoint are set from the same symbol so
                    // they match: FLOAT_COMMA gives a comma, and every other style gives a point.
                    switch (decimalSymbol) {
                        case FLOAT_COMMA:
                            ((GalvitraButton) timeCalcKeyboard.buttons.mainView).setText(",");
                            break;
                        default:
                            ((GalvitraButton) timeCalcKeyboard.buttons.mainView).setText(".");
                            break;
                    }
                    if (decimalSymbol == NumberFormatStyle.FLOAT_COMMA) {
                        MathEditTextConfig config = calculatorTimeFragment.getBinding().mathEditText.getConfig();
                        config.decimalPoint = ",";
                    } else {
                        MathEditTextConfig config2 = calculatorTimeFragment.getBinding().mathEditText.getConfig();
                        config2.decimalPoint = ".";
                    }
                } else {
                    // An event of any other type throws, so each new event type needs its own
                    // branch here.
                    throw new NoWhenBranchMatchedException();
                }
                return result;
            default:
                // Any mode other than 0 ignores its argument and sends the editor's raw text as a
                // CalculatingInput event.
                calculatorTimeFragment.viewModel.onEvent(new CalculatingInput(calculatorTimeFragment.getBinding().mathEditText.getRawText()));
                return result;
        }
    }
}
