package unnamed;

/** A symbol that is no operator or function of the engine. */
public class UnknownOperatorException extends CalculationException {
    public UnknownOperatorException(String operator) {
        super(operator);
    }
}
