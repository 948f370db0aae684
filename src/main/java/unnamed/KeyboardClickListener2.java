/*
 * Click handler for the loan calculator keyboard; its stored action picks the key. Action 0 clears
 * all three inputs, 1 deletes a character in the focused field, and 2 or anything else moves the
 * focus up or down. Each action reads the keyboard's key listener at click time and does nothing
 * when it is null. Otherwise it casts the listener to LazyHolder and its owner to LoanCalcFragment
 * to reach the bindings and the view model.
 */
package unnamed;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import valtario.calculator.pro.widgets.keyboard.LoanCalcKeyboard;

public final class KeyboardClickListener2 implements View.OnClickListener {
    /**
     * Selects the key behavior in onClick. Any value above 2 acts as arrow down.
     */
    public final int action;
    public final LoanCalcKeyboard keyboard;

    public KeyboardClickListener2(LoanCalcKeyboard loanCalcKeyboard, int i) {
        this.action = i;
        this.keyboard = loanCalcKeyboard;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        LoanCalcKeyboard loanCalcKeyboard = this.keyboard;
        switch (i) {
            case 0:
                // The listener is read on every click, so a listener set after this handler was
                // built is still used.
                LoanCalcKeyListener listener = loanCalcKeyboard.keyListener;
                if (listener != null) {
                    LoanCalcFragment loanCalcFragment = (LoanCalcFragment) ((LazyHolder) listener).owner;
                    // Clears amount, rate and term together, with no check of which field has
                    // focus.
                    loanCalcFragment.getBinding().inputAmount.setText("");
                    loanCalcFragment.getBinding().inputRate.setText("");
                    loanCalcFragment.getBinding().inputTerm.setText("");
                    return;
                }
                return;
            case 1:
                LoanCalcKeyListener listener2 = loanCalcKeyboard.keyListener;
                if (listener2 != null) {
                    LoanCalcFragment loanCalcFragment2 = (LoanCalcFragment) ((LazyHolder) listener2).owner;
                    // Backspace goes to the field chosen by the focused ordinal: 0 edits the
                    // rate, 1 the term, 2 the amount.
                    int ordinal = loanCalcFragment2.viewModel.focusedField.ordinal();
                    if (ordinal == 0) {
                        loanCalcFragment2.getBinding().inputRate.backspace();
                        return;
                    } else if (ordinal == 1) {
                        loanCalcFragment2.getBinding().inputTerm.backspace();
                        return;
                    } else if (ordinal != 2) {
                        // A focus ordinal beyond 2 throws instead of being ignored.
                        throw new NoWhenBranchMatchedException();
                    } else {
                        loanCalcFragment2.getBinding().inputAmount.backspace();
                        return;
                    }
                }
                return;
            // Arrow up moves the focus to the field above.
            case 2:
                LoanCalcKeyListener listener3 = loanCalcKeyboard.keyListener;
                if (listener3 != null) {
                    ((LoanCalcFragment) ((LazyHolder) listener3).owner).viewModel.onAction(LoanCommand.FOCUS_UP);
                    return;
                }
                return;
            // Any other action, arrow down, moves the focus to the field below.
            default:
                LoanCalcKeyListener listener4 = loanCalcKeyboard.keyListener;
                if (listener4 != null) {
                    ((LoanCalcFragment) ((LazyHolder) listener4).owner).viewModel.onAction(LoanCommand.FOCUS_DOWN);
                    return;
                }
                return;
        }
    }
}
