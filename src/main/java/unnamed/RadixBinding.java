/*
 * Holds the radix converter's views: one input per base, the radio group that marks the selected
 * base, and the keypad whose buttons RadixObserver enables for that base.
 */
package unnamed;

import android.widget.RadioGroup;

import valtario.calculator.pro.widgets.RadixEditText;
import valtario.calculator.pro.widgets.keyboard.RadixKeyboard;

/**
 * Views of the radix converter (ViewBindingFactory kind 7).
 */
public final class RadixBinding {
    public final RadixEditText binaryInput;
    public final RadixEditText decimalInput;
    public final RadixEditText hexInput;
    public final RadixEditText octalInput;
    /**
     * RadixFocusListener checks one of its buttons whenever a base field gains focus.
     */
    public final RadioGroup optionSwitch;
    public final RadixKeyboard keypad;

    public RadixBinding(RadixEditText binaryInput, RadixEditText decimalInput, RadixEditText hexInput, RadixEditText octalInput, RadioGroup optionSwitch, RadixKeyboard keypad) {
        this.binaryInput = binaryInput;
        this.decimalInput = decimalInput;
        this.hexInput = hexInput;
        this.octalInput = octalInput;
        this.optionSwitch = optionSwitch;
        this.keypad = keypad;
    }
}
