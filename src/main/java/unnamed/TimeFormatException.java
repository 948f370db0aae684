package unnamed;

/** A time expression whose numbers and units do not pair up. */
public class TimeFormatException extends CalculationException {
    public TimeFormatException(int code) {
        super("time format");
    }
}
