/*
 * One click-listener class serves two keyboards, chosen by mode. The keyboard is held as Object
 * and cast on every click, so mode must match the keyboard's type or the cast throws
 * ClassCastException. A mode other than 0 or 1 does nothing.
 */
package unnamed;

import android.view.View;

import valtario.calculator.pro.widgets.GalvitraButton;
import valtario.calculator.pro.widgets.keyboard.ConverterKeyboard;
import valtario.calculator.pro.widgets.keyboard.RadixKeyboard;

/** A key that types its label: mode 0 on the ConverterKeyboard; mode 1 reports its index on the RadixKeyboard. */
public final class KeyClickListener implements View.OnClickListener {
    public final Object keyboard;
    public final int index;
    public final int mode;

    public KeyClickListener(Object keyboard, int index, int mode) {
        this.keyboard = keyboard;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConverterKeyboard converterKeyboard = (ConverterKeyboard) keyboard;
                // With no listener attached yet, the click is dropped.
                if (converterKeyboard.keyListener != null) {
                    // index picks the element of keyButtons. That element must be a
                    // GalvitraButton, and its current label text is what gets inserted.
                    converterKeyboard.keyListener.insertText(((GalvitraButton) converterKeyboard.keyButtons.get(index)).getText().toString());
                }
                break;
            case 1:
                RadixKeyboard radixKeyboard = (RadixKeyboard) keyboard;
                if (radixKeyboard.keyListener != null) {
                    radixKeyboard.keyListener.onKeyClick(index);
                }
                break;
        }
    }
}
