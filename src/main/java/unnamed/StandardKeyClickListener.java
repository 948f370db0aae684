/*
 * Turns a press on one of the standard keyboard's action keys into either a direct edit of the
 * expression editor or an event for the view model. The fragment is found through the keyboard's
 * current key listener at click time, so one listener per action serves whichever fragment the
 * keyboard is attached to.
 */
package unnamed;

import android.view.View;

import valtario.calculator.pro.widgets.keyboard.StandardCalcKeyboard;

/**
 * The standard keyboard's action keys, picked by action: 0 clear, 1 remove, 2 memory read, 3
 * memory clear, 4 memory add, 5 memory subtract, 6 equal, 7 full bracket. Nothing happens while
 * no key listener is set.
 */
public final class StandardKeyClickListener implements View.OnClickListener {
    public final StandardCalcKeyboard keyboard;
    public final int action;

    public StandardKeyClickListener(StandardCalcKeyboard keyboard, int action) {
        this.keyboard = keyboard;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        StandardKeyListener listener = keyboard.keyListener;
        if (listener == null) {
            return;
        }
        // The listener must be a LazyHolder whose owner is a StandardCalculatorFragment; any other
        // listener makes these casts throw ClassCastException.
        StandardCalculatorFragment fragment = (StandardCalculatorFragment) ((LazyHolder) listener).owner;
        switch (action) {
            case 0:
                // Clear changes both the editor text and the view model, while remove below only
                // edits the text.
                fragment.getBinding().mathEditText.setText("");
                fragment.viewModel.onEvent(CalculatorEvents.CLEAR);
                break;
            case 1:
                fragment.getBinding().mathEditText.backspace();
                break;
            case 2:
                fragment.viewModel.onEvent(MemoryOperation.MR);
                break;
            case 3:
                fragment.viewModel.onEvent(MemoryOperation.MC);
                break;
            case 4:
                fragment.viewModel.onEvent(MemoryOperation.M_ADD);
                break;
            case 5:
                fragment.viewModel.onEvent(MemoryOperation.M_SUB);
                break;
            case 6:
                // The editor's raw text, not its shown text, is sent, with false as the flag.
                fragment.viewModel.onEvent(new EqualButtonClicked(fragment.getBinding().mathEditText.getRawText(), false));
                break;
            default:
                // With auto-bracket on, the editor picks "(" or ")".
                fragment.getBinding().mathEditText.insert("(");
                break;
        }
    }
}
