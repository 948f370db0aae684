/*
 * Holds the views of the date add/subtract screen: three number fields for years, months and days,
 * and a pair of radio buttons for add or subtract. It also holds a date button, an action button,
 * a unit spinner and a result text. All nine references are set once in the constructor.
 */
package unnamed;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import valtario.calculator.pro.widgets.GalvitraButton;

/**
 * Views of the date add/subtract screen (ViewBindingFactory kind 3).
 */
public final class DateCalcBinding {
    public final GalvitraButton actionButton;
    /**
     * Typed as a GalvitraButton despite the name, so it is a button rather than a text view.
     */
    public final GalvitraButton dateText;
    public final EditText daysInput;
    public final EditText monthsInput;
    public final EditText yearsInput;
    public final RadioButton addOption;
    public final RadioButton subtractOption;
    public final Spinner unitSpinner;
    public final TextView resultText;

    public DateCalcBinding(GalvitraButton actionButton, GalvitraButton dateText, EditText daysInput, EditText monthsInput, EditText yearsInput, RadioButton addOption, RadioButton subtractOption, Spinner unitSpinner, TextView resultText) {
        this.actionButton = actionButton;
        this.dateText = dateText;
        this.daysInput = daysInput;
        this.monthsInput = monthsInput;
        this.yearsInput = yearsInput;
        this.addOption = addOption;
        this.subtractOption = subtractOption;
        this.unitSpinner = unitSpinner;
        this.resultText = resultText;
    }
}
