/*
 * Shared click handler for three keyboards. Each click reads the button's label, and mode then
 * picks the type the stored keyboard Object is cast to and whose keyListener receives the text.
 * Mode 0 is the loan keyboard, 1 the standard keyboard, and any other value the time keyboard.
 */
package unnamed;

import android.view.View;

import valtario.calculator.pro.widgets.GalvitraButton;
import valtario.calculator.pro.widgets.keyboard.LoanCalcKeyboard;
import valtario.calculator.pro.widgets.keyboard.StandardCalcKeyboard;
import valtario.calculator.pro.widgets.keyboard.TimeCalcKeyboard;

/**
 * A key that types its label into the screen: mode 0 on the LoanCalcKeyboard, 1 on the
 * StandardCalcKeyboard, 2 on the TimeCalcKeyboard. Nothing happens while no key listener is set.
 */
public final class KeyPressListener implements View.OnClickListener {
    public final Object keyboard;
    public final GalvitraButton button;
    public final int mode;

    public KeyPressListener(Object keyboard, GalvitraButton button, int mode) {
        this.keyboard = keyboard;
        this.button = button;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // The label is read at click time, not at construction, so a button whose text changes
        // types its current label.
        String text = button.getText().toString();
        switch (mode) {
            case 0:
                LoanCalcKeyListener loanListener = ((LoanCalcKeyboard) keyboard).keyListener;
                if (loanListener != null) {
                    loanListener.insertText(text);
                }
                break;
            case 1:
                StandardKeyListener standardListener = ((StandardCalcKeyboard) keyboard).keyListener;
                if (standardListener != null) {
                    standardListener.insertText(text);
                }
                break;
            // Every value other than 0 or 1 lands here. A wrong mode with a non-time keyboard
            // therefore fails in the cast instead of being ignored.
            default:
                TimeKeyListener timeListener = ((TimeCalcKeyboard) keyboard).keyListener;
                if (timeListener != null) {
                    timeListener.insertText(text);
                }
                break;
        }
    }
}
