package unnamed;

/** Tokens that leave no single result, e.g. an unfinished input such as "5+". */
public class InvalidExpressionException extends CalculationException {
    public InvalidExpressionException() {
        super("invalid expression");
    }
}
