/*
 * Wraps a coordinator behavior that passes each event, with its source, target and callback, on to
 * its own dispatcher.
 */
package unnamed;

import android.view.View;

public final class ScrollContainer extends BaseCoordinatorBehavior {
    public final ScrollEventDispatcher delegate = new ScrollEventDispatcher();

    public ScrollContainer() {
        super(0);
    }

    public final void forwardEvent(
            DispatchEvent event,
            EventSource source,
            EventFilter target,
            EventCallback consumer) {
        // The dispatcher receives the arguments unchanged.
        this.delegate.dispatch(event, source, target, consumer);
    }
}
