package unnamed;

/** Postfix tokens that leave no single result. */
public class ExpressionException extends CalculationException {
    public ExpressionException(String expression) {
        super(expression);
    }
}
