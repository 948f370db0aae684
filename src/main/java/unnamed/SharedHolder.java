/*
 * Creates one SharedState with argument 11 when the class initializes.
 */
package unnamed;

public final class SharedHolder {
    public static final SharedState shared;

    static {
        shared = new SharedState(11);
    }
}
