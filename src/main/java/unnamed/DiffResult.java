/*
 * Immutable value pairing a Period with total counts in days, weeks, months and years, compared,
 * hashed and printed over all five fields.
 */
package unnamed;

import org.threeten.bp.Period;

public final class DiffResult {
    public final Period date;
    public final long totalDays;
    public final long totalWeeks;
    public final long totalMonths;
    public final long totalYears;

    public DiffResult(Period date, long totalDays, long totalWeeks, long totalMonths, long totalYears) {
        super();
        this.date = date;
        this.totalDays = totalDays;
        this.totalWeeks = totalWeeks;
        this.totalMonths = totalMonths;
        this.totalYears = totalYears;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also fails for null, so equals(null) returns false.
        if (!(obj instanceof DiffResult)) {
            return false;
        }
        DiffResult diffResult = (DiffResult) obj;
        // date is compared by value, so equal results may hold distinct Period instances.
        if ((this.date == null ? diffResult.date != null : !this.date.equals(diffResult.date)) || this.totalDays != diffResult.totalDays || this.totalWeeks != diffResult.totalWeeks || this.totalMonths != diffResult.totalMonths || this.totalYears != diffResult.totalYears) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses multiplier 31 and folds each long's high and low 32 bits with XOR, the same way
        // Long.hashCode does. date must be non-null here, since its hashCode is called directly.
        return (((this.date.hashCode() * 31 + (int) (this.totalDays ^ (this.totalDays >>> 32))) * 31 + (int) (this.totalWeeks ^ (this.totalWeeks >>> 32))) * 31 + (int) (this.totalMonths ^ (this.totalMonths >>> 32))) * 31 + (int) (this.totalYears ^ (this.totalYears >>> 32));
    }

    @Override
    public String toString() {
        // A period of one year and two months with 425 total days prints as DiffResult(date=P1Y2M,
        // totalDays=425, followed by the other totals.
        return new StringBuilder().append("DiffResult(date=").append(this.date).append(", totalDays=").append(this.totalDays).append(", totalWeeks=").append(this.totalWeeks).append(", totalMonths=").append(this.totalMonths).append(", totalYears=").append(this.totalYears).append(')').toString();
    }
}
