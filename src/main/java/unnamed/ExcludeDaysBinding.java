/*
 * Holds the workdays screen's views as final references set once by the constructor: start and end
 * buttons, their date texts, the ExcludeDaysLinearLayout, a spinner and the result text.
 */
package unnamed;

import android.widget.Spinner;
import android.widget.TextView;

import valtario.calculator.pro.widgets.ExcludeDaysLinearLayout;
import valtario.calculator.pro.widgets.GalvitraButton;

/**
 * Views of the workdays screen (ViewBindingFactory kind 5).
 */
public final class ExcludeDaysBinding {
    public final GalvitraButton startButton;
    public final GalvitraButton endButton;
    public final GalvitraButton startDateText;
    public final GalvitraButton endDateText;
    public final ExcludeDaysLinearLayout excludeDaysView;
    public final Spinner spinner;
    public final TextView resultText;

    /**
     * As in the difference binding, the four GalvitraButton parameters come first and are told
     * apart only by position, so start and end must not be swapped.
     */
    public ExcludeDaysBinding(GalvitraButton startButton, GalvitraButton endButton, GalvitraButton startDateText, GalvitraButton endDateText, ExcludeDaysLinearLayout excludeDaysView, Spinner spinner, TextView resultText) {
        this.startButton = startButton;
        this.endButton = endButton;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.excludeDaysView = excludeDaysView;
        this.spinner = spinner;
        this.resultText = resultText;
    }
}
