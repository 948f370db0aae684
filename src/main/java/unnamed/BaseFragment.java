package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the screen fragments: the fragment inflates the given layout.
 */
public abstract class BaseFragment extends Fragment {
    public BaseFragment(int layoutId) {
        super(layoutId);
    }
}
