/*
 * Outcome variant that carries an error object of any type.
 */
package unnamed;

public final class Failure extends Outcome {
    public final Object error;

    public Failure(Object error) {
        this.error = error;
    }
}
