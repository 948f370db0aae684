package unnamed;

import android.view.View;

import java.util.Calendar;

/**
 * One listener serves four date controls, chosen by index: 0 sets the start to today, 1 sets the
 * end to today, 2 opens a picker for the start, and any other value opens a picker for the end.
 */
public final class DateFieldClickListener implements View.OnClickListener {
    public final int index;
    public final DateWorkdaysFragment owner;

    public DateFieldClickListener(DateWorkdaysFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        DateWorkdaysFragment dateWorkdaysFragment = this.owner;
        switch (i) {
            case 0:
                Calendar calendar0 = Calendar.getInstance();
                // Calendar.MONTH counts from zero, so one is added. For example, March is read as
                // 2 and stored as 3.
                CalendarDate d0 = new CalendarDate(calendar0.get(Calendar.YEAR), calendar0.get(Calendar.MONTH) + 1, calendar0.get(Calendar.DAY_OF_MONTH));
                dateWorkdaysFragment.getBinding().startDateValue.setText(UiUtils.formatDate(d0, AppSettings.dateFormat()));
                DateRangeViewModel dateRangeViewModel = dateWorkdaysFragment.viewModel;
                dateRangeViewModel.getClass();
                // The date is stored before recalculate() so that the recalculation sees the new
                // value.
                dateRangeViewModel.startDate = d0;
                dateRangeViewModel.recalculate();
                break;
            case 1:
                Calendar calendar1 = Calendar.getInstance();
                CalendarDate d1 = new CalendarDate(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH));
                dateWorkdaysFragment.getBinding().endDateValue.setText(UiUtils.formatDate(d1, AppSettings.dateFormat()));
                DateRangeViewModel dateRangeViewModel2 = dateWorkdaysFragment.viewModel;
                dateRangeViewModel2.getClass();
                dateRangeViewModel2.endDate = d1;
                dateRangeViewModel2.recalculate();
                break;
            case 2:
                CalendarDate calendarDate = dateWorkdaysFragment.viewModel.startDate;
                // The picker opens on the current start date. The start picker passes 1 to the
                // callback and the end picker passes 0; keep these paired.
                KoinHolder.showDatePicker(dateWorkdaysFragment, PickerStyle.DEFAULT, new DatePickedCallback(calendarDate, dateWorkdaysFragment, 1));
                break;
            default:
                CalendarDate calendarDate2 = dateWorkdaysFragment.viewModel.endDate;
                KoinHolder.showDatePicker(dateWorkdaysFragment, PickerStyle.DEFAULT, new DatePickedCallback(calendarDate2, dateWorkdaysFragment, 0));
                break;
        }
    }
}
