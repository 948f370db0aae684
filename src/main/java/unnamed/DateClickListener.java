/*
 * Handles clicks on the add/subtract screen's date controls. Index 0 opens a date picker seeded
 * with the model's date, and any other index takes the calculator's today. Either way setDate
 * writes the formatted date into the text view, stores it in the view model and recalculates.
 */
package unnamed;

import android.view.View;

import org.threeten.bp.LocalDate;

/**
 * The add/subtract screen's date controls: 0 opens a picker on the date, 1 sets it to today.
 */
public final class DateClickListener implements View.OnClickListener {
    public final int index;
    public final CalcDateAddSubtractFragment fragment;

    public DateClickListener(int index, CalcDateAddSubtractFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DateAddSubtractModel model = fragment.viewModel;
        if (index == 0) {
            // The picker's month arrives zero-based, hence month + 1 for LocalDate.of: a picked
            // month 0 becomes January (1).
            DateFieldClickListener.showDatePicker(view.getContext(), model.date, (picker, year, month, day) -> setDate(LocalDate.of(year, month + 1, day)));
        } else {
            setDate(model.calculator.today());
        }
    }

    private void setDate(LocalDate date) {
        fragment.getBinding().dateText.setText(DateFormatter.format(date, DateFormatter.locale()));
        // The date is stored before recalculate() runs, so the recalculation reads the new value.
        fragment.viewModel.date = date;
        fragment.viewModel.recalculate();
    }
}
