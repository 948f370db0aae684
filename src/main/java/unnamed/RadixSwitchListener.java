/*
 * Maps the checked radio button of the radix screen to a NumberBase, stores it in the view model's
 * selectedBase, then asks the fragment's active field for focus. RadixTextWatcher converts text
 * only from the field whose base is selected, so this choice decides which field drives the
 * conversions.
 */
package unnamed;

import android.widget.RadioGroup;

import valtario.calculator.pro.R;

/** The checked radio button selects the base to type in and focuses its field. */
public final class RadixSwitchListener implements RadioGroup.OnCheckedChangeListener {
    public final RadixFragment fragment;

    public RadixSwitchListener(RadixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        NumberBase base;
        if (checkedId == R.id.radioButtonRadix2) {
            base = NumberBase.BINARY;
        } else if (checkedId == R.id.radioButtonRadix8) {
            base = NumberBase.OCTAL;
        } else if (checkedId == R.id.radioButtonRadix10) {
            base = NumberBase.DECIMAL;
        } else {
            // Any id other than the three above, including the hex button, selects hexadecimal.
            base = NumberBase.HEXADECIMAL;
        }
        fragment.viewModel.selectedBase.setValue(base);
        RadixFragment.getActiveEditText(fragment).requestFocus();
    }
}
