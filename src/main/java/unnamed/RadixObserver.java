package unnamed;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import valtario.calculator.pro.widgets.GalvitraButton;

/**
 * Shows the view model's values: index 0-3 write the binary, octal, decimal and hex fields; 4
 * enables the keys valid in the selected base.
 */
public final class RadixObserver implements Observer<Object> {
    public final RadixFragment fragment;
    public final int index;

    public RadixObserver(RadixFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onChanged(Object value) {
        RadixBinding binding = fragment.getBinding3();
        switch (index) {
            case 0:
                RadixFragment.formatWithSpacing(binding.binaryInput, (NumberValue) value, 4);
                return;
            case 1:
                RadixFragment.formatWithSpacing(binding.octalInput, (NumberValue) value, 3);
                return;
            case 2:
                RadixFragment.formatWithSpacing(binding.decimalInput, (NumberValue) value, 3);
                return;
            case 3:
                RadixFragment.formatWithSpacing(binding.hexInput, (NumberValue) value, 4);
                return;
            default:
                NumberBase base = (NumberBase) value;
                ArrayList<GalvitraButton> keys = binding.keypad.buttons;
                for (int key = 0; key < keys.size(); key++) {
                    // Digits below the radix stay enabled; the sign key (16) only on DECIMAL.
                    boolean enabled = key < 16 ? key < base.radix : base == NumberBase.DECIMAL;
                    keys.get(key).setEnabled(enabled);
                    keys.get(key).setAlpha(enabled ? 1f : .3f);
                }
        }
    }
}
