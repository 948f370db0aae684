package unnamed;

import android.app.Application;

import org.threeten.bp.LocalDate;

/**
 * View model of a date screen with a start and an end date (between, workdays), both today at
 * first; recalculate() posts the result to uiState.
 */
public abstract class DateRangeViewModel extends BaseViewModel {
    public final DateCalculator calculator;
    public LocalDate startDate;
    public LocalDate endDate;

    public DateRangeViewModel(Application application, DateCalculator calculator) {
        super(application);
        this.calculator = calculator;
        this.startDate = calculator.today();
        this.endDate = startDate;
    }

    public abstract void recalculate();
}
