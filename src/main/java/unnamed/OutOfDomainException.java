package unnamed;

/** An argument outside the domain, e.g. √ of a negative number. */
public class OutOfDomainException extends CalculationException {
    public OutOfDomainException(String expression) {
        super(expression);
    }
}
