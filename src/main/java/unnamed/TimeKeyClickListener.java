/*
 * Maps a press on the time keyboard's clear, remove or equal key to an edit of the
 * CalculatorTimeFragment's editor or an event for its view model, finding the fragment through the
 * keyboard's current key listener.
 */
package unnamed;

import android.view.View;

import valtario.calculator.pro.widgets.keyboard.TimeCalcKeyboard;

/**
 * The time keyboard's action keys, picked by action: 0 clear, 1 remove, 2 equal. Nothing happens
 * while no key listener is set.
 */
public final class TimeKeyClickListener implements View.OnClickListener {
    public final TimeCalcKeyboard keyboard;
    public final int action;

    public TimeKeyClickListener(TimeCalcKeyboard keyboard, int action) {
        this.keyboard = keyboard;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        TimeKeyListener listener = keyboard.keyListener;
        if (listener == null) {
            return;
        }
        // These casts throw ClassCastException unless the listener is a LazyHolder owned by a
        // CalculatorTimeFragment.
        CalculatorTimeFragment fragment = (CalculatorTimeFragment) ((LazyHolder) listener).owner;
        switch (action) {
            case 0:
                fragment.getBinding().mathEditText.setText("");
                fragment.viewModel.onEvent(CalculatorEvents.CLEAR);
                break;
            case 1:
                fragment.getBinding().mathEditText.backspace();
                break;
            // Every action other than 0 and 1 acts as equal.
            default:
                fragment.viewModel.onEvent(new EqualButtonClicked(fragment.getBinding().mathEditText.getRawText(), false));
                break;
        }
    }
}
