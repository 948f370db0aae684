package unnamed;

import android.view.View;

import valtario.calculator.pro.R;

/** A radix field that gains focus checks its base's radio button; index 0 binary, 1 octal, 2 decimal, 3 hex. */
public final class RadixFocusListener implements View.OnFocusChangeListener {
    private static final int[] BUTTONS = {R.id.radioButtonRadix2, R.id.radioButtonRadix8, R.id.radioButtonRadix10, R.id.radioButtonRadix16};
    public final RadixFragment fragment;
    public final int index;

    public RadixFocusListener(RadixFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.getBinding3().optionSwitch.check(BUTTONS[index]);
        }
    }
}
