/*
 * Holds the five views the standard calculator uses: the expression editor, the standard keyboard,
 * and three auto-fitting texts for memory, operator priority and the result. The fields are final
 * and set only by the constructor.
 */
package unnamed;

import jp.galvitra.mathedittext.MathEditText;

import valtario.calculator.pro.widgets.autofittextview.AutofitTextView;
import valtario.calculator.pro.widgets.keyboard.StandardCalcKeyboard;

/**
 * The views of fragment_calculator_standard (ViewBindingFactory kind 9).
 */
public final class StandardCalcBinding {
    public final MathEditText mathEditText;
    public final StandardCalcKeyboard keyboard;
    public final AutofitTextView memoryText;
    public final AutofitTextView operatorPriorityText;
    public final AutofitTextView outputText;

    public StandardCalcBinding(MathEditText mathEditText, StandardCalcKeyboard keyboard, AutofitTextView memoryText, AutofitTextView operatorPriorityText, AutofitTextView outputText) {
        this.mathEditText = mathEditText;
        this.keyboard = keyboard;
        this.memoryText = memoryText;
        this.operatorPriorityText = operatorPriorityText;
        this.outputText = outputText;
    }
}
