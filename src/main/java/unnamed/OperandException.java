package unnamed;

/** An operator without its operand, e.g. "5+". */
public class OperandException extends CalculationException {
    public OperandException(String message) {
        super(message);
    }
}
