package unnamed;

import android.view.View;

import java.util.Objects;

import valtario.calculator.pro.widgets.keyboard.ScientificCalcKeyboard;

/**
 * Click on a key of the ScientificCalcKeyboard's lists: mode 0 types the label of buttons[index],
 * mode 1 the label of functionButtons[index] with an open bracket, so "sin" types "sin(".
 */
public final class KeyIndexListener implements View.OnClickListener {
    public final ScientificCalcKeyboard keyboard;
    public final int index;
    public final int mode;

    public KeyIndexListener(ScientificCalcKeyboard keyboard, int index, int mode) {
        this.keyboard = keyboard;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        ScientificKeyListener listener = this.keyboard.keyListener;
        Objects.requireNonNull(listener);
        if (this.mode == 0) {
            listener.insertText(this.keyboard.buttons.get(this.index).getText().toString());
        } else {
            listener.insertText(this.keyboard.functionButtons.get(this.index).getText() + "(");
        }
    }
}
