package unnamed;

/** A function or power without its argument. */
public class MalformedExpressionException extends CalculationException {
    public MalformedExpressionException() {
        super("malformed expression");
    }
}
