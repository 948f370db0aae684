/*
 * Attaches once to a lifecycle owner and a registry under its key, and detaches from the lifecycle
 * on ON_DESTROY. Detaching clears isAttached, so attach can run again afterwards.
 */
package unnamed;

public final class SavedStateAttacher implements nw0, AutoCloseable {
    public boolean isAttached;
    public final String key;
    public final pr1 registry;

    public SavedStateAttacher(String key, pr1 registry) {
        this.key = key;
        this.registry = registry;
    }

    @Override  // java.lang.AutoCloseable
    public final void close() {
    }

    public final void attach(rw0 lifecycleOwner, nb1 registry) {
        if (!this.isAttached) {
            this.isAttached = true;
            lifecycleOwner.a(this);
            registry.v(this.key, (c50) this.registry.a.e);
            return;
        }
        // A second attach before ON_DESTROY reaches q92.g with this message instead of registering
        // again.
        q92.g("Already attached to lifecycleOwner");
    }

    @Override
    public final void q(pw0 source, iw0 event) {
        if (event == iw0.ON_DESTROY) {
            this.isAttached = false;
            source.f().f(this);
        }
    }
}
