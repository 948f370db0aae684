/*
 * A no-argument callback that, when removeOnCompletion is set, removes the entry for key from the
 * holder's ProviderRegistry while holding that registry's lock; otherwise it does nothing. It
 * returns UnitValue.INSTANCE in both cases.
 */
package unnamed;

public final class RemovePendingRequestAction extends ArityLambda implements NoArgFunction {
    public final boolean removeOnCompletion;
    public final RegistryHolder holder;
    public final String key;

    public RemovePendingRequestAction(boolean removeOnCompletion, RegistryHolder holder, String key) {
        super(0);
        this.removeOnCompletion = removeOnCompletion;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public Object invoke() {
        if (this.removeOnCompletion) {
            RegistryHolder holder = this.holder;
            String key = this.key;
            // The cast requires holder.registry to be a ProviderRegistry; any other type throws
            // ClassCastException.
            ProviderRegistry map = (ProviderRegistry) holder.registry;
            // The removal runs while synchronized on the registry's lock object, so it cannot
            // interleave with other code that locks the same object.
            synchronized (map.lock) {
                BundleProvider old = (BundleProvider) map.providers.remove(key);
            }
        }
        return UnitValue.INSTANCE;
    }
}
