package unnamed;

/** A non-zero number divided by zero. */
public class DivisionByZeroException extends CalculationException {
    public DivisionByZeroException(String expression) {
        super(expression);
    }
}
