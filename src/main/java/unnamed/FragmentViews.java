package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Views of an activity's screen.
 */
public final class FragmentViews {
    /** The root of the layout the activity set as its content. */
    public static View viewOf(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
