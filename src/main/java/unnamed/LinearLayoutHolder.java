/*
 * Pairs a LinearLayout with the ToolbarBinding that owns it; both references are fixed at
 * construction.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LinearLayoutHolder {
    public final LinearLayout linearLayout;
    public final ToolbarBinding owner;

    public LinearLayoutHolder(LinearLayout linearLayout, ToolbarBinding owner) {
        this.linearLayout = linearLayout;
        this.owner = owner;
    }
}
