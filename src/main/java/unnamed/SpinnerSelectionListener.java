package unnamed;

import android.view.View;
import android.widget.AdapterView;

import valtario.calculator.pro.activities.MainActivity;

/**
 * The date screens' feature spinner: choosing another feature opens its screen through
 * MainActivity.selectDateFeature. kind names the screen the spinner is on: 0 add/subtract,
 * 1 between, 2 workdays; its own feature, selected when the screen starts, opens nothing.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final BaseFragment fragment;

    public SpinnerSelectionListener(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DateFeature own = kind == 0 ? DateFeature.ADD_SUBTRACT : kind == 1 ? DateFeature.BETWEEN : DateFeature.WORKDAYS;
        DateFeature feature = DateFeature.values()[position];
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (feature != own && activity != null) {
            activity.selectDateFeature(feature);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
