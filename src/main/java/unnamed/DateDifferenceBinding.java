/*
 * Holds the views of the date difference screen as final references, set once by the constructor
 * in the order of its parameters: start and end buttons, their date texts, a spinner, and the
 * total-days and difference text views.
 */
package unnamed;

import android.widget.Spinner;
import android.widget.TextView;

import valtario.calculator.pro.widgets.GalvitraButton;

/**
 * Views of the date difference (between) screen (ViewBindingFactory kind 4).
 */
public final class DateDifferenceBinding {
    public final GalvitraButton startButton;
    public final GalvitraButton endButton;
    public final GalvitraButton startDateText;
    public final GalvitraButton endDateText;
    public final Spinner spinner;
    public final TextView totalDaysText;
    public final TextView differenceText;

    /**
     * Arguments are purely positional and four of them share the GalvitraButton type, so swapping
     * start and end still compiles but binds the wrong views.
     */
    public DateDifferenceBinding(GalvitraButton startButton, GalvitraButton endButton, GalvitraButton startDateText, GalvitraButton endDateText, Spinner spinner, TextView totalDaysText, TextView differenceText) {
        this.startButton = startButton;
        this.endButton = endButton;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.spinner = spinner;
        this.totalDaysText = totalDaysText;
        this.differenceText = differenceText;
    }
}
