/*
 * Holds one DaysOfWeekView per weekday for the exclude-days group, as final fields filled once by
 * the constructor.
 */
package unnamed;

import valtario.calculator.pro.widgets.DaysOfWeekView;

/**
 * The seven weekday rows of exclude_days_group_view.
 */
public final class DaysBinding {
    public final DaysOfWeekView fridayView;
    public final DaysOfWeekView mondayView;
    public final DaysOfWeekView saturdayView;
    public final DaysOfWeekView sundayView;
    public final DaysOfWeekView thursdayView;
    public final DaysOfWeekView tuesdayView;
    public final DaysOfWeekView wednesdayView;

    /**
     * Parameters run in alphabetical order of the day names, Friday first, not in calendar order.
     * All seven share one type, so a misordered call compiles and silently binds the wrong day.
     */
    public DaysBinding(DaysOfWeekView fridayView, DaysOfWeekView mondayView, DaysOfWeekView saturdayView, DaysOfWeekView sundayView, DaysOfWeekView thursdayView, DaysOfWeekView tuesdayView, DaysOfWeekView wednesdayView) {
        this.fridayView = fridayView;
        this.mondayView = mondayView;
        this.saturdayView = saturdayView;
        this.sundayView = sundayView;
        this.thursdayView = thursdayView;
        this.tuesdayView = tuesdayView;
        this.wednesdayView = wednesdayView;
    }
}
