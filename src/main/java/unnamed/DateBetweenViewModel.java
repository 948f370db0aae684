package unnamed;

import android.app.Application;

/**
 * The between-dates screen: the difference of the two dates as a DiffResult.
 */
public final class DateBetweenViewModel extends DateRangeViewModel {

    public DateBetweenViewModel(Application application, DateCalculator calculator) {
        super(application, calculator);
        recalculate();
    }

    @Override
    public final void recalculate() {
        uiState.setValue(calculator.difference(startDate, endDate));
    }
}
