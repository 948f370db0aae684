/*
 * Registers at most one back-invoked callback on a view's dispatcher and later removes it. The
 * callback field is the shared state: register does nothing while it is set, and unregister uses
 * it to find what to remove.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackRegistrar
{
	public OnBackInvokedCallback callback;
	
	public OnBackInvokedCallback createCallback(BackEventHandler listener)
	{
		Objects.requireNonNull(listener);
		return new BackCallbackAdapter(1, listener);
	}
	
	public void register(BackEventHandler params, View view, boolean overlay)
	{
		// While a callback is held, another register is ignored, even with a different handler or
		// view.
		if (callback != null) {}
		else
		{
			OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
			if (dispatcher != null)
			{
				callback =  createCallback(params);
				dispatcher.registerOnBackInvokedCallback(overlay ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
			}
		}
	}
	
	public void unregister(View view)
	{
		if (callback != null) {
			OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
			if (dispatcher != null)
			{
				dispatcher.unregisterOnBackInvokedCallback(callback);
				// Cleared only after a dispatcher was found and the callback removed, so a later
				// register can add a fresh one.
				callback = null;
			}
		}
	}
}
