package unnamed;

import java.util.Calendar;
import java.util.Set;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * The date arithmetic of the three date screens (ProviderFactory kind 24), on ThreeTen-BP.
 */
public final class DateCalculator {

    /** Today from the device calendar (Calendar.MONTH counts from zero). */
    public LocalDate today() {
        Calendar calendar = Calendar.getInstance();
        return LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The difference between two dates in either order, as years, months and days and as totals. */
    public DiffResult difference(LocalDate start, LocalDate end) {
        LocalDate from = start.isAfter(end) ? end : start;
        LocalDate to = start.isAfter(end) ? start : end;
        return new DiffResult(Period.between(from, to), ChronoUnit.DAYS.between(from, to), ChronoUnit.WEEKS.between(from, to),
                ChronoUnit.MONTHS.between(from, to), ChronoUnit.YEARS.between(from, to));
    }

    /** The date moved by years, then months, then days, forward when add is set, else backward. */
    public LocalDate shift(LocalDate date, boolean add, int years, int months, int days) {
        return add ? date.plusYears(years).plusMonths(months).plusDays(days) : date.minusYears(years).minusMonths(months).minusDays(days);
    }

    /** The days from the earlier date to the later one, both counted, whose weekday is not excluded. */
    public long workdays(LocalDate start, LocalDate end, Set<DayOfWeek> excludedDays) {
        LocalDate day = start.isAfter(end) ? end : start;
        LocalDate last = start.isAfter(end) ? start : end;
        long count = 0;
        for (; !day.isAfter(last); day = day.plusDays(1)) {
            if (!excludedDays.contains(day.getDayOfWeek())) {
                count++;
            }
        }
        return count;
    }
}
