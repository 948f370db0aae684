package unnamed;

/** A value the operation does not define, e.g. tan(90°) or a non-integer factorial. */
public class UndefinedValueException extends CalculationException {
    public UndefinedValueException(String expression) {
        super(expression);
    }

    public UndefinedValueException(int code) {
        super("undefined");
    }
}
