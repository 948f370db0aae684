/*
 * Keeps a storage source together with a lazy value whose LazyInitializer is given that same
 * source.
 */
package unnamed;

public final class LazyHolder2 {
    public final StorageSource source;
    public final LazyValue lazy;

    public LazyHolder2(StorageSource source) {
        this.source = source;
        this.lazy = AppContexts.lazy(new LazyInitializer(18, source));
    }
}
