package unnamed;

import android.app.Application;

import org.threeten.bp.LocalDate;

/**
 * The add/subtract screen: the date (today at first) moved by years, months and days; the result
 * date goes to uiState.
 */
public final class DateAddSubtractModel extends BaseViewModel {
    public final DateCalculator calculator;
    public LocalDate date;
    public boolean add = true;
    public int years;
    public int months;
    public int days;

    public DateAddSubtractModel(Application application, DateCalculator calculator) {
        super(application);
        this.calculator = calculator;
        this.date = calculator.today();
        recalculate();
    }

    public final void recalculate() {
        uiState.setValue(calculator.shift(date, add, years, months, days));
    }
}
