/*
 * Plain holder of one converter screen's views, built once per view and read by ConverterFragment.
 * The keyboard types into mathEditText, and spinnerInput and spinnerOutput choose the units.
 * outputText receives ResultState text and noteText receives RateState text.
 */
package unnamed;

import android.widget.Spinner;

import jp.galvitra.mathedittext.MathEditText;

import valtario.calculator.pro.widgets.autofittextview.AutofitTextView;
import valtario.calculator.pro.widgets.EitaEditText;
import valtario.calculator.pro.widgets.keyboard.ConverterKeyboard;

/**
 * Views of a unit converter (ViewBindingFactory kind 11).
 */
public final class ConverterBinding {
    public final ConverterKeyboard keyboard;
    public final MathEditText mathEditText;
    public final Spinner spinnerInput;
    public final Spinner spinnerOutput;
    public final AutofitTextView noteText;
    /**
     * An edit-text widget used here only to show output; the fragment sets its text after swapping
     * dots for the chosen separator.
     */
    public final EitaEditText outputText;

    public ConverterBinding(ConverterKeyboard keyboard, MathEditText mathEditText, Spinner spinnerInput, Spinner spinnerOutput, AutofitTextView noteText, EitaEditText outputText) {
        this.keyboard = keyboard;
        this.mathEditText = mathEditText;
        this.spinnerInput = spinnerInput;
        this.spinnerOutput = spinnerOutput;
        this.noteText = noteText;
        this.outputText = outputText;
    }
}
