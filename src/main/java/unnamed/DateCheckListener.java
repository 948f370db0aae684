package unnamed;

import android.widget.CompoundButton;

/**
 * The add (0) and subtract (1) options of the add/subtract screen: the checked one sets the
 * direction and recalculates.
 */
public final class DateCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CalcDateAddSubtractFragment fragment;
    public final int index;

    public DateCheckListener(CalcDateAddSubtractFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            fragment.viewModel.add = index == 0;
            fragment.viewModel.recalculate();
        }
    }
}
