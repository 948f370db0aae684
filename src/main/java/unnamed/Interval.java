/*
 * Immutable index pair with start ≥ 0 and end ≥ start, compared, hashed and printed by both
 * values.
 */
package unnamed;

/**
 * A pair of start and end indices.
 */
public final class Interval {
    public final int start;
    public final int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        // The fields are set before the checks. A zero-width interval such as (3, 3) passes, while
        // (-1, 2) fails the start check and (5, 2) fails the order check.
        boolean valid = false;
        if (!(start >= 0)) {
            Errors.throwIllegalArgument("negative start index");
        }
        if (end >= start) {
            valid = true;
        }
        if (!valid) {
            Errors.throwIllegalArgument("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval other = (Interval) obj;
        if (this.start != other.start) {
            return false;
        }
        return this.end == other.end;
    }

    @Override
    public final int hashCode() {
        // For (2, 5) the hash is 2*31+5 = 67.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return "Interval(start=" + this.start + ", end=" + this.end + ")";
    }
}
