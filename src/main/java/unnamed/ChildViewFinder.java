package unnamed;

import android.view.View;

/**
 * Looks up the views that the generated view bindings need.
 */
public final class ChildViewFinder {
    /** The view with the given id in root's tree (root included), or null. */
    public static View find(View root, int id) {
        return root.findViewById(id);
    }
}
