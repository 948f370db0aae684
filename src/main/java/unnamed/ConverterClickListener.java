/*
 * Click handler tied to one action code of the converter keyboard. On each click it reads the
 * keyboard's current key listener, so a listener set after this handler was built is still
 * reached.
 */
package unnamed;

import android.view.View;

import valtario.calculator.pro.widgets.keyboard.ConverterKeyboard;

/** Action keys of the ConverterKeyboard: 0 clear, 1 remove, 2 swap. */
public final class ConverterClickListener implements View.OnClickListener {
    public final ConverterKeyboard keyboard;
    public final int action;

    public ConverterClickListener(ConverterKeyboard keyboard, int action) {
        this.keyboard = keyboard;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ConverterKeyListener listener = keyboard.keyListener;
        // With no listener yet, the click is dropped.
        if (listener == null) {
            return;
        }
        switch (action) {
            case 0:
                listener.clear();
                break;
            case 1:
                listener.backspace();
                break;
            // Any code other than 0 or 1 swaps, not only 2.
            default:
                listener.swap();
        }
    }
}
