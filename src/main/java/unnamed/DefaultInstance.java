/*
 * Holds one shared DefaultEntry, created when the class loads.
 */
package unnamed;

public abstract class DefaultInstance {
    public static final DefaultEntry INSTANCE = new DefaultEntry();

}
