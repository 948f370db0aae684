/*
 * Holds one static local whose default value comes from a DefaultProvider of kind 0.
 */
package unnamed;

public abstract class Defaults implements Density {
    public static final StaticLocal defaultValue = AppContexts.staticLocalOf(new DefaultProvider(0));
}
