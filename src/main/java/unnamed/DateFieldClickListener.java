/*
 * One click listener serves four date controls, selected by index: 0 and 1 set today's date as
 * start or end, 2 opens the platform picker on the start date, and any other index opens it on the
 * end date. Every path ends in setDate, which updates the matching text view, stores the date in
 * the view model and then asks it to recalculate.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.threeten.bp.LocalDate;

public final class DateFieldClickListener implements View.OnClickListener {
    public final int index;
    public final DateRangeViewModel viewModel;
    public final TextView startDateText;
    public final TextView endDateText;

    public DateFieldClickListener(DateRangeViewModel viewModel, TextView startDateText, TextView endDateText, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        switch (i) {
            case 0:
                Calendar calendar0 = Calendar.getInstance();
                // Calendar months count from 0 and LocalDate months from 1, so January (0) becomes
                // 1.
                LocalDate d0 = LocalDate.of(calendar0.get(Calendar.YEAR), calendar0.get(Calendar.MONTH) + 1, calendar0.get(Calendar.DAY_OF_MONTH));
                setDate(d0, true);
                break;
            case 1:
                Calendar calendar1 = Calendar.getInstance();
                LocalDate d1 = LocalDate.of(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH));
                setDate(d1, false);
                break;
            case 2:
                // The picker opens on the current start date.
                showDatePicker(view.getContext(), viewModel.startDate, (picker, year, month, day) -> setDate(LocalDate.of(year, month + 1, day), true));
                break;
            default:
                // Any index above 2 edits the end date.
                showDatePicker(view.getContext(), viewModel.endDate, (picker, year, month, day) -> setDate(LocalDate.of(year, month + 1, day), false));
                break;
        }
    }

    /**
     * Shows the date and stores it before recalculate() so that the recalculation sees the new
     * value.
     */
    private void setDate(LocalDate date, boolean start) {
        (start ? startDateText : endDateText).setText(DateFormatter.format(date, DateFormatter.locale()));
        if (start) {
            viewModel.startDate = date;
        } else {
            viewModel.endDate = date;
        }
        viewModel.recalculate();
    }

    /** The platform date picker, opened on date (its months count from zero). */
    public static void showDatePicker(Context context, LocalDate date, DatePickerDialog.OnDateSetListener listener) {
        // The date's getters are called directly, so a null start or end date throws before the
        // dialog opens.
        new DatePickerDialog(context, listener, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()).show();
    }
}
