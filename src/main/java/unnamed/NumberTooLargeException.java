package unnamed;

/** A result too large to compute, e.g. a huge factorial. */
public class NumberTooLargeException extends CalculationException {
    public NumberTooLargeException(String expression) {
        super(expression);
    }
}
