/*
 * One Function1 serves two workdays-screen callbacks, chosen by index. Index 0 writes the received
 * value followed by the localised day word into the fragment's result text. Any other index stores
 * the received set as the view model's excluded weekdays and recalculates.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.threeten.bp.DayOfWeek;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;

/**
 * The workdays screen's callbacks: 0 shows the count of days, 1 takes the excluded weekdays and
 * recalculates.
 */
public final class WorkdaysCallback implements Function1<Object, Unit> {
    public final DateWorkdaysFragment fragment;
    public final int index;

    public WorkdaysCallback(DateWorkdaysFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Unit invoke(Object value) {
        if (index == 0) {
            fragment.getBinding().resultText.setText(value + " " + GalvitraApp.appContext.getString(R.string.day));
        } else {
            fragment.viewModel.excludedDays = (Set<DayOfWeek>) value;
            // Must follow the assignment above, since recalculate reads excludedDays to produce
            // the new count.
            fragment.viewModel.recalculate();
        }
        return Unit.INSTANCE;
    }
}
