/*
 * Static helpers that always throw IllegalArgumentException, IllegalStateException or
 * IndexOutOfBoundsException with the given message; the Void-returning variant can stand where an
 * expression is required.
 */
package unnamed;

public abstract class Errors {
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final Void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
