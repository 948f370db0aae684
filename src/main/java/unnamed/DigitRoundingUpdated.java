/*
 * A settings event carrying a rounding digit count. equals and hashCode use only that int, so
 * events with the same digit are equal, and toString names the event
 * NumberOfDigitRoundingNumberUpdated.
 */
package unnamed;

public final class DigitRoundingUpdated extends SettingsEvent {
    public final int digit;

    public DigitRoundingUpdated(int digit) {
        this.digit = digit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DigitRoundingUpdated)) {
            return false;
        }
        return this.digit == ((DigitRoundingUpdated) obj).digit;
    }

    @Override
    public final int hashCode() {
        return this.digit;
    }

    @Override
    public final String toString() {
        return "NumberOfDigitRoundingNumberUpdated(digit=" + this.digit + ")";
    }
}
