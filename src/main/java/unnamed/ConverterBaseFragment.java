package unnamed;

/**
 * Base of the unit converter screen, the type MainActivity shows for a ConverterScreen.
 */
public abstract class ConverterBaseFragment extends BaseFragment {
    public ConverterBaseFragment(int layoutId) {
        super(layoutId);
    }
}
