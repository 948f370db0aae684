/*
 * Converter screen showing one number in binary, octal, decimal and hex fields. onCreate
 * subscribes observers to the view model's selected base and four value LiveData, while
 * onViewCreated creates the binding and attaches text watchers, focus listeners and a keypad
 * listener to the fields. Keypad presses go through onKeyClick into the selected base's field;
 * convertInput strips spaces and publishes the number in all four bases, and formatWithSpacing
 * writes a value into a field with optional digit grouping. The binding exists only after
 * onViewCreated, so getBinding3 returns null before that.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.regex.Pattern;

import org.koin.java.KoinJavaComponent;

import valtario.calculator.pro.calc.CalculatorRadix;
import valtario.calculator.pro.widgets.RadixEditText;

public final class RadixFragment extends BaseFragment {
    public RadixBinding binding;
    public final RadixViewModel viewModel;
    public final RadixTextWatcher binaryWatcher;
    public final RadixTextWatcher octalWatcher;
    public final RadixTextWatcher decimalWatcher;
    public final RadixTextWatcher hexWatcher;

    public RadixFragment() {
        super(valtario.calculator.pro.R.layout.fragment_calculator_radix);

        // The view model comes from the Koin container rather than a view model provider.
        this.viewModel = (RadixViewModel) KoinJavaComponent.get(RadixViewModel.class);

        // Watcher indices run binary 0, octal 3, decimal 1, hex 2, unlike the focus listener
        // indices 0 to 3 in field order.
        this.binaryWatcher = new RadixTextWatcher(this, 0);
        this.octalWatcher = new RadixTextWatcher(this, 3);
        this.decimalWatcher = new RadixTextWatcher(this, 1);
        this.hexWatcher = new RadixTextWatcher(this, 2);
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws on a null view before any binding work.
        view.getClass();
        this.binding = (RadixBinding) new ViewBindingFactory(7).create(view);
        getBinding3().optionSwitch.setOnCheckedChangeListener(new RadixSwitchListener(this));

        getBinding3().binaryInput.setCursorVisible(false);
        RadixEditText radixEditText = getBinding3().binaryInput;
        radixEditText.setRtlDirection(isRtl());
        getBinding3().binaryInput.addTextChangedListener(this.binaryWatcher);
        getBinding3().binaryInput.setOnFocusChangeListener(new RadixFocusListener(this, 0));

        getBinding3().octalInput.setCursorVisible(false);
        RadixEditText radixEditText2 = getBinding3().octalInput;
        radixEditText2.setRtlDirection(isRtl());
        getBinding3().octalInput.addTextChangedListener(this.octalWatcher);
        getBinding3().octalInput.setOnFocusChangeListener(new RadixFocusListener(this, 1));

        getBinding3().decimalInput.setCursorVisible(false);
        RadixEditText radixEditText3 = getBinding3().decimalInput;
        radixEditText3.setRtlDirection(isRtl());
        // The decimal field starts with focus.
        getBinding3().decimalInput.requestFocus();
        getBinding3().decimalInput.addTextChangedListener(this.decimalWatcher);
        getBinding3().decimalInput.setOnFocusChangeListener(new RadixFocusListener(this, 2));

        getBinding3().hexInput.setCursorVisible(false);
        RadixEditText radixEditText4 = getBinding3().hexInput;
        radixEditText4.setRtlDirection(isRtl());
        getBinding3().hexInput.addTextChangedListener(this.hexWatcher);
        getBinding3().hexInput.setOnFocusChangeListener(new RadixFocusListener(this, 3));

        getBinding3().keypad.setKeyListener(new LazyHolder(11, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RadixViewModel viewModel = this.viewModel;
        MutableLiveData<NumberBase> selectedBase = viewModel.selectedBase;
        // The base observer uses index 4; the value observers use 0 to 3 in binary, octal,
        // decimal, hex order.
        RadixObserver baseObserver = new RadixObserver(this, 4);
        // Observing with the fragment as owner ties delivery to its lifecycle, and the observers
        // are removed when it is destroyed.
        selectedBase.observe(this, baseObserver);
        MutableLiveData<NumberValue> binaryValue = viewModel.binaryValue;
        RadixObserver binaryObserver = new RadixObserver(this, 0);
        binaryValue.observe(this, binaryObserver);
        MutableLiveData<NumberValue> octalValue = viewModel.octalValue;
        RadixObserver octalObserver = new RadixObserver(this, 1);
        octalValue.observe(this, octalObserver);
        MutableLiveData<NumberValue> decimalValue = viewModel.decimalValue;
        RadixObserver decimalObserver = new RadixObserver(this, 2);
        decimalValue.observe(this, decimalObserver);
        MutableLiveData<NumberValue> hexValue = viewModel.hexValue;
        RadixObserver hexObserver = new RadixObserver(this, 3);
        hexValue.observe(this, hexObserver);
    }

    /** Right-aligns the digits when the app is laid out right to left. */
    private boolean isRtl() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public final RadixBinding getBinding3() {
        return this.binding;
    }

    /**
     * Maps the selected base's ordinal: 0 binary, 1 octal, 2 decimal, anything else hex. The base
     * must be set: an unset value is null and ordinal() then throws.
     */
    public static final RadixEditText getActiveEditText(RadixFragment fragment) {
        Object data = fragment.viewModel.selectedBase.getValue();
        NumberBase mode = (NumberBase) data;
        switch (mode.ordinal()) {
            case 0:
                return fragment.getBinding3().binaryInput;
            case 1:
                return fragment.getBinding3().octalInput;
            case 2:
                return fragment.getBinding3().decimalInput;
            default:
                return fragment.getBinding3().hexInput;
        }
    }

    public static void formatWithSpacing(RadixEditText radixEditText, NumberValue value, int n) {
        String text = value.value;
        text.getClass();
        // Equivalent to n > 0; zero or a negative n leaves the text ungrouped.
        if (n >= 0 && n != 0) {
            // Insert a space after every n digits
            StringBuilder sb = new StringBuilder();
            int length = text.length();
            int count = 0;
            for (int index = 0; index < length; index++) {
                sb.append(text.charAt(index));
                // A space follows every nth digit: "10110010" with n = 4 gives "1011 0010 ", whose
                // trailing space the loop below removes.
                if (++count % n == 0) {
                    sb.append(" ");
                }
            }
            String string = sb.toString();
            String result = string;
            // Trim leading and trailing characters up to and including the space
            int fromIndex = 0;
            int toIndex = string.length() - 1;
            boolean matched = false;
            // Strips characters at or below ' ' from both ends, first advancing fromIndex and then
            // lowering toIndex once a visible character is found.
            while (fromIndex <= toIndex) {
                char ch = result.charAt(matched ? toIndex : fromIndex);
                boolean charMatched = ch <= ' ';
                if (!matched) {
                    if (charMatched) fromIndex++;
                    else matched = true;
                } else {
                    if (charMatched) toIndex--;
                    else break;
                }
            }
            // toIndex + 1 is the exclusive end; an all-blank string yields "".
            text = result.subSequence(fromIndex, toIndex + 1).toString();
        }
        // Unchanged text is not set again, so rewriting the edited field ends the round.
        if (!text.equals(radixEditText.getText().toString())) {
            radixEditText.setText(text);
        }
        String string = radixEditText.getText().toString();
        // Puts the caret after the last character after every update.
        radixEditText.setSelection(string.length());
    }

    public static final void convertInput(RadixFragment fragment, String input) {
        RadixViewModel v = fragment.viewModel;
        v.getClass();
        // Removes grouping spaces before conversion: "1011 0010" becomes "10110010".
        String cleaned = Pattern.compile("\\s+").matcher(input).replaceAll("");
        String result = cleaned;
        result.getClass();
        Object data = v.selectedBase.getValue();
        NumberBase fromBase = (NumberBase) data;
        // Throws if no base is selected.
        fromBase.getClass();
        NumberValue value = new NumberValue(result, fromBase);

        NumberBaseConverter converter = v.converter;
        MutableLiveData<NumberValue> bin = v.binaryValue;
        converter.getClass();
        // The value is converted into all four bases, including its own, so the field being edited
        // is also rewritten; formatWithSpacing skips a text that is already shown.
        bin.setValue(NumberBaseConverter.convert(value, NumberBase.BINARY));

        v.octalValue.setValue(NumberBaseConverter.convert(value, NumberBase.OCTAL));

        v.decimalValue.setValue(NumberBaseConverter.convert(value, NumberBase.DECIMAL));

        v.hexValue.setValue(NumberBaseConverter.convert(value, NumberBase.HEXADECIMAL));
    }

    /**
     * Key 0-15 appends its digit to the selected base's field, within 64 binary, 22 octal, 16
     * decimal (with the sign) or 16 hex characters, a lone "0" being replaced; key 16 toggles the
     * sign on DECIMAL.
     */
    public static final void onKeyClick(RadixFragment fragment, int index) {
        RadixEditText edit = getActiveEditText(fragment);
        // Spaces are dropped so the length limit counts digits only.
        String text = edit.getText().toString().replace(" ", "");
        NumberBase base = fragment.viewModel.selectedBase.getValue();
        CalculatorRadix calculator = new CalculatorRadix();
        // Key 16 does nothing outside DECIMAL.
        if (index == 16) {
            if (base == NumberBase.DECIMAL) {
                edit.setText(calculator.handlingSignedInStringRadixDec(text));
            }
        } else if (text.length() < (base == NumberBase.BINARY ? 64 : base == NumberBase.OCTAL ? 22 : 16)) {
            // setText notifies the field's text watcher with the new text.
            edit.setText(calculator.handlingStringRadixWithUserInput(text, String.valueOf("0123456789ABCDEF".charAt(index))));
        }
    }
}
