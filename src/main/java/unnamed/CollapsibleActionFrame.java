/*
 * Wraps a view that implements CollapsibleActionView in a FrameLayout, so it can act as a
 * CollapsibleActionCompat.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionFrame extends FrameLayout implements CollapsibleActionCompat {
    public final CollapsibleActionView collapsibleView;

    public CollapsibleActionFrame(View view) {
        super(view.getContext());
        // The cast throws ClassCastException when the view does not implement
        // CollapsibleActionView, before the view is added as a child.
        this.collapsibleView = (CollapsibleActionView) view;
        this.addView(view);
    }
}
