package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Converts a radix field's text into the other bases; index 0 binary, 1 decimal, 2 hex, 3 octal. */
public final class RadixTextWatcher implements TextWatcher {
    private static final NumberBase[] BASES = {NumberBase.BINARY, NumberBase.DECIMAL, NumberBase.HEXADECIMAL, NumberBase.OCTAL};
    public final RadixFragment fragment;
    public final NumberBase base;

    public RadixTextWatcher(RadixFragment fragment, int index) {
        this.fragment = fragment;
        this.base = BASES[index];
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only the field of the selected base is read: texts written by a conversion are not fed back.
        if (fragment.viewModel.selectedBase.getValue() == base) {
            RadixFragment.convertInput(fragment, s.toString());
        }
    }
}
