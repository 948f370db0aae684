package unnamed;

import android.view.MenuItem;

/**
 * Forwards action expand and collapse callbacks to a delegate listener,
 * wrapping the MenuItem first.
 */
public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
	public final MenuItemWrapper wrapper;
	public final MenuItem.OnActionExpandListener delegate;

	/**
	 * @param wrapper  used to wrap MenuItem callback parameters
	 * @param provided {@code OnActionExpandListener} to proxy callbacks to
	 */
	public ActionExpandListenerWrapper(MenuItemWrapper wrapper, MenuItem.OnActionExpandListener provided) {
		this.wrapper = wrapper;
		// Must be non-null; both callbacks call it without a check.
		delegate = provided;
	}

	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) {
		MenuItem wrapped = wrapper.wrap(item);
		// The delegate's result passes through unchanged; true lets the item collapse, false keeps
		// it expanded.
		return delegate.onMenuItemActionCollapse(wrapped);
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		MenuItem wrapped = wrapper.wrap(item);
		return delegate.onMenuItemActionExpand(wrapped);
	}
}
