package unnamed;

import android.view.View;

import valtario.calculator.pro.widgets.keyboard.LoanCalcKeyboard;

public final class KeyboardClickListener2 implements View.OnClickListener {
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
        // Each action does nothing when no key listener is set. The listener must be a LazyHolder
        // whose owner is a LoanCalcFragment, or the casts throw.
        switch (i) {
            // Clears all three inputs.
            case 0:
                LoanKeyListener listener = loanCalcKeyboard.keyListener;
                if (listener != null) {
                    LoanCalcFragment loanCalcFragment = (LoanCalcFragment) ((LazyHolder) listener).owner;
                    TaggedValue companion = LoanCalcFragment.COMPANION;
                    loanCalcFragment.getBinding().firstInput.setText("");
                    loanCalcFragment.getBinding().secondInput.setText("");
                    loanCalcFragment.getBinding().thirdInput.setText("");
                    return;
                }
                return;
            case 1:
                LoanKeyListener listener2 = loanCalcKeyboard.keyListener;
                if (listener2 != null) {
                    LoanCalcFragment loanCalcFragment2 = (LoanCalcFragment) ((LazyHolder) listener2).owner;
                    // Backspace goes to the field chosen by the focused ordinal: 0 edits the
                    // second input, 1 the third, 2 the first. Other ordinals are reported.
                    int ordinal = loanCalcFragment2.viewModel.focusedField.ordinal();
                    if (ordinal == 0) {
                        loanCalcFragment2.getBinding().secondInput.backspace();
                        return;
                    } else if (ordinal == 1) {
                        loanCalcFragment2.getBinding().thirdInput.backspace();
                        return;
                    } else if (ordinal != 2) {
                        ErrorReporter.noBranchMatched();
                        return;
                    } else {
                        loanCalcFragment2.getBinding().firstInput.backspace();
                        return;
                    }
                }
                return;
            // Sends CalculateCommand to the fragment's view model.
            case 2:
                LoanKeyListener listener3 = loanCalcKeyboard.keyListener;
                if (listener3 != null) {
                    ((LoanCalcFragment) ((LazyHolder) listener3).owner).viewModel.onAction(CalculateCommand.INSTANCE);
                    return;
                }
                return;
            // Any other action sends SwitchCommand.
            default:
                LoanKeyListener listener4 = loanCalcKeyboard.keyListener;
                if (listener4 != null) {
                    ((LoanCalcFragment) ((LazyHolder) listener4).owner).viewModel.onAction(SwitchCommand.INSTANCE);
                    return;
                }
                return;
        }
    }
}
