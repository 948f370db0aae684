/*
 * Static helpers that throw on every call: require raises IllegalArgumentException, while check
 * and fail raise IllegalStateException with the given message.
 */
package unnamed;

public abstract class Preconditions {
    public static final void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void check(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void fail(String message) {
        throw new IllegalStateException(message);
    }
}
