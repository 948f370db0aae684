/*
 * Passes the insets to the view's own dispatch and returns whatever it returns.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    public static WindowInsets applyWindowInsets(View v, WindowInsets insets) {
        int i = Layout.flags;
        return v.dispatchApplyWindowInsets(insets);
    }
}
