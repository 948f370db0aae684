package unnamed;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

import org.threeten.bp.DayOfWeek;

/**
 * The workdays screen: the count of days between the two dates, both counted, without the
 * excluded weekdays (none at first).
 */
public final class WorkdaysViewModel extends DateRangeViewModel {
    public Set<DayOfWeek> excludedDays = new HashSet<>();

    public WorkdaysViewModel(Application application, DateCalculator calculator) {
        super(application, calculator);
        recalculate();
    }

    @Override
    public final void recalculate() {
        uiState.setValue(calculator.workdays(startDate, endDate, excludedDays));
    }
}
