package unnamed;

/** The names of the time units as typed and shown: hours, minutes, seconds, milliseconds. */
public final class UnitNames {
    public final String hours;
    public final String minutes;
    public final String seconds;
    public final String millis;

    public UnitNames(String hours, String minutes, String seconds, String millis) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.millis = millis;
    }
}
