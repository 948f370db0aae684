package unnamed;

/** A token the postfix evaluator cannot apply, e.g. an unclosed "(". */
public class OperatorException extends CalculationException {
    public OperatorException(String token) {
        super(token);
    }
}
