/*
 * Supplies platform back callbacks by wrapping each handler in a BackInvokedAdapter that also
 * holds this registrar.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackRegistrar {
    @Override
    public final OnBackInvokedCallback createCallback(BackEventHandler callback) {
        return new BackInvokedAdapter(this, callback);
    }
}
