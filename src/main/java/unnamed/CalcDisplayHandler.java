package unnamed;

import android.widget.Toast;

import valtario.calculator.pro.widgets.GalvitraButton;
import valtario.calculator.pro.widgets.keyboard.TimeCalcKeyboard;

/**
 * One class serves two callbacks, picked by mode. Mode 0 renders a TimeCalcEvent on the fragment,
 * and any other mode submits the current expression.
 */
public final class CalcDisplayHandler implements ActionTask {
    public final int mode;
    public final CalculatorTimeFragment fragment;

    public CalcDisplayHandler(CalculatorTimeFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result = UnitValue.INSTANCE;
        CalculatorTimeFragment calculatorTimeFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Mode 0 expects a TimeCalcEvent; an argument of any other type fails this cast.
                TimeCalcEvent action = (TimeCalcEvent) obj;
                SharedCompanion companion = CalculatorTimeFragment.factory;
                if (action instanceof ExpressionUpdated) {
                    calculatorTimeFragment.binding().mathEditText.setText(((ExpressionUpdated) action).text);
                    // Puts the cursor after the last character, so typing continues at the end of
                    // the new text.
                    calculatorTimeFragment.binding().mathEditText.setSelection(String.valueOf(calculatorTimeFragment.binding().mathEditText.getText()).length());
                } else if (action instanceof ResultUpdated) {
                    String a = ((ResultUpdated) action).value;
                    // An empty result clears the line; otherwise a prefix is added, so "12:30" is
                    // shown as "= 12:30".
                    String text = a.length() > 0 ? "= ".concat(a) : "";
                    calculatorTimeFragment.binding().resultText.setText(text);
                } else if (action instanceof ToastRequested) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(calculatorTimeFragment.hostContext(), ((ToastRequested) action).message, 0).show();
                } else if (action instanceof DecimalSymbolChanged) {
                    TimeCalcKeyboard timeCalcKeyboard = calculatorTimeFragment.binding().keyboard;
                    DecimalSymbol decimalSymbol = ((DecimalSymbolChanged) action).symbol;
                    switch (decimalSymbol) {
                        case COMMA:
                            ((GalvitraButton) timeCalcKeyboard.buttons.decimalButton).setText(",");
                            break;
                        default:
                            ((GalvitraButton) timeCalcKeyboard.buttons.decimalButton).setText(".");
                            break;
                    }
                    // The key label and the editor's decimal point are set together, so the typed
                    // symbol and the parsed symbol always match.
                    if (decimalSymbol == DecimalSymbol.COMMA) {
                        MathEditTextConfig config = calculatorTimeFragment.binding().mathEditText.getConfig();
                        config.decimalPoint = ",";
                    } else {
                        MathEditTextConfig config2 = calculatorTimeFragment.binding().mathEditText.getConfig();
                        config2.decimalPoint = ".";
                    }
                } else {
                    // Any other event type lands here.
                    ErrorReporter.noWhenBranchMatched();
                    result = null;
                }
                return result;
            default:
                SharedCompanion companion2 = CalculatorTimeFragment.factory;
                // Any mode other than 0 ignores its argument and sends the editor's raw text as an
                // ExpressionSubmitted event.
                calculatorTimeFragment.viewModel.onEvent(new ExpressionSubmitted(calculatorTimeFragment.binding().mathEditText.getRawText()));
                return result;
        }
    }
}
