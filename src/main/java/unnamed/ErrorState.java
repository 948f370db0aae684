/*
 * Immutable holder of a single error message, set once in the constructor.
 */
package unnamed;

public final class ErrorState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }
}
