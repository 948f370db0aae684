/*
 * Holds one shared LocalProvider, built once from a provider factory created with argument 29.
 */
package unnamed;

public abstract class DefaultHolder2 {
    public static final LocalProvider DEFAULT;

    static {
        DefaultProviderFactory factory = new DefaultProviderFactory(29);
        DEFAULT = new LocalProvider(factory);
    }
}
