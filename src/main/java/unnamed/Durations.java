package unnamed;

public final class Durations {
    /** Splits milliseconds into hours, minutes, seconds and the rest (MeasuredValue's fields in that order). */
    public static MeasuredValue fromMillis(double millis) {
        int hours = (int) (millis / 3600000.0d);
        millis -= hours * 3600000.0d;
        int minutes = (int) (millis / 60000.0d);
        millis -= minutes * 60000.0d;
        int seconds = (int) (millis / 1000.0d);
        return new MeasuredValue(hours, minutes, seconds, millis - seconds * 1000.0d);
    }
}
