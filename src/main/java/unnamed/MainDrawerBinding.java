/*
 * Holds the main activity's drawer root and the binding of its included toolbar, both set once by
 * the constructor.
 */
package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Views of the main activity (ViewBindingFactory kind 12, activity_main).
 */
public final class MainDrawerBinding {
    public final DrawerLayout drawerLayout;
    /**
     * The toolbar's own binding, nested here rather than flattened into this class.
     */
    public final ToolbarBinding toolbarLayout;

    public MainDrawerBinding(DrawerLayout drawerLayout, ToolbarBinding toolbarLayout) {
        this.drawerLayout = drawerLayout;
        this.toolbarLayout = toolbarLayout;
    }
}
