/*
 * View binding whose single mainView field holds one chosen view. bind finds the toolbar child of
 * an app bar layout and wraps it, and throws a null-pointer error naming the resource when the
 * child is absent. The long constructors keep one argument and drop the rest.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import valtario.calculator.pro.R;
import valtario.calculator.pro.widgets.GalvitraButton;

public final class ToolbarBinding {
    /**
     * Root view handed out by the binding; which argument fills it depends on the constructor.
     */
    public final View mainView;

    public ToolbarBinding(GalvitraButton galvitraButton, GalvitraButton galvitraButton2, GalvitraButton galvitraButton3, GalvitraButton galvitraButton4, GalvitraButton galvitraButton5, GalvitraButton galvitraButton6, GalvitraButton galvitraButton7, GalvitraButton galvitraButton8, GalvitraButton galvitraButton9, GalvitraButton galvitraButton10, GalvitraButton galvitraButton11, GalvitraButton galvitraButton12, GalvitraButton galvitraButton13, GalvitraButton galvitraButton14, GalvitraButton galvitraButton15, View view, GalvitraButton galvitraButton16, View view2, GalvitraButton galvitraButton17, GalvitraButton galvitraButton18, GalvitraButton galvitraButton19, GalvitraButton galvitraButton20, GalvitraButton galvitraButton21, GalvitraButton galvitraButton22) {
        // Keeps only the fourth GalvitraButton argument. The others, including the two plain
        // views, are not stored.
        this.mainView = galvitraButton4;
    }

    public static ToolbarBinding bind(View view) {
        // Looks up the toolbar by id under the given view; null means the layout lacks it.
        Toolbar toolbar = (Toolbar) ChildViewFinder.find(view, R.id.toolbar);
        if (toolbar != null) {
            // The given view must be an AppBarLayout, or this cast throws ClassCastException.
            AppBarLayout layout = (AppBarLayout) view;
            return new ToolbarBinding(toolbar);
        }
        // When the toolbar child is absent, this throws with the missing resource name.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
        return null;
    }

    public ToolbarBinding(Toolbar toolbar) {
        this.mainView = toolbar;
    }

    public ToolbarBinding(ImageButton imageButton, ImageButton imageButton2, GalvitraButton galvitraButton, GalvitraButton galvitraButton2, GalvitraButton galvitraButton3, GalvitraButton galvitraButton4, GalvitraButton galvitraButton5, GalvitraButton galvitraButton6, GalvitraButton galvitraButton7, GalvitraButton galvitraButton8, ImageButton imageButton3, GalvitraButton galvitraButton9, GalvitraButton galvitraButton10, GalvitraButton galvitraButton11, GalvitraButton galvitraButton12, GalvitraButton galvitraButton13) {
        // Only the second GalvitraButton argument is kept as mainView.
        this.mainView = galvitraButton2;
    }
}
