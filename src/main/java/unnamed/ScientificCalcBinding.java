/*
 * Groups the three views the scientific calculator works with: the expression editor, the
 * scientific keyboard and the auto-fitting output text. The fields are final and set only by the
 * constructor, so a binding keeps the same views for its whole life.
 */
package unnamed;

import jp.galvitra.mathedittext.MathEditText;

import valtario.calculator.pro.widgets.autofittextview.AutofitTextView;
import valtario.calculator.pro.widgets.keyboard.ScientificCalcKeyboard;

/**
 * Views of the scientific calculator (ViewBindingFactory kind 8, fragment_calculator_scientific).
 */
public final class ScientificCalcBinding {
    public final MathEditText mathEditText;
    public final ScientificCalcKeyboard keyboard;
    public final AutofitTextView outputText;

    public ScientificCalcBinding(MathEditText mathEditText, ScientificCalcKeyboard keyboard, AutofitTextView outputText) {
        this.mathEditText = mathEditText;
        this.keyboard = keyboard;
        this.outputText = outputText;
    }
}
