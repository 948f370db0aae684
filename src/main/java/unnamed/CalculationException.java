package unnamed;

/** Base of the engine's errors: input that gives no result. Unchecked, like Kotlin's. */
public class CalculationException extends RuntimeException {
    public CalculationException(String message) {
        super(message);
    }
}
