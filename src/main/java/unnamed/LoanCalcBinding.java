/*
 * Holds the loan screen's three MathEditText inputs, its keyboard and the result view, each set
 * once by the constructor.
 */
package unnamed;

import jp.galvitra.mathedittext.MathEditText;

import valtario.calculator.pro.widgets.autofittextview.AutofitTextView;
import valtario.calculator.pro.widgets.keyboard.LoanCalcKeyboard;

/**
 * Views of the loan calculator (ViewBindingFactory kind 6).
 */
public final class LoanCalcBinding {
    public final MathEditText inputRate;
    public final MathEditText inputAmount;
    public final MathEditText inputTerm;
    public final LoanCalcKeyboard keyboard;
    public final AutofitTextView resultText;

    /**
     * Parameters come in the order rate, amount, term, not the amount, rate, term order of
     * LoanInformation, so callers must follow this order.
     */
    public LoanCalcBinding(MathEditText inputRate, MathEditText inputAmount, MathEditText inputTerm, LoanCalcKeyboard keyboard, AutofitTextView resultText) {
        this.inputRate = inputRate;
        this.inputAmount = inputAmount;
        this.inputTerm = inputTerm;
        this.keyboard = keyboard;
        this.resultText = resultText;
    }
}
