/*
 * Holds the three views the time calculator uses: the expression editor, the time keyboard and the
 * auto-fitting output text, each fixed by the constructor.
 */
package unnamed;

import jp.galvitra.mathedittext.MathEditText;

import valtario.calculator.pro.widgets.autofittextview.AutofitTextView;
import valtario.calculator.pro.widgets.keyboard.TimeCalcKeyboard;

/**
 * The views of fragment_calculator_time (ViewBindingFactory kind 10).
 */
public final class TimeCalcBinding {
    public final MathEditText mathEditText;
    public final TimeCalcKeyboard keyboard;
    public final AutofitTextView outputText;

    public TimeCalcBinding(MathEditText mathEditText, TimeCalcKeyboard keyboard, AutofitTextView outputText) {
        this.mathEditText = mathEditText;
        this.keyboard = keyboard;
        this.outputText = outputText;
    }
}
