package unnamed;

import android.view.View;

/** A loan field that gains focus becomes the one the keys type into; index 0 amount, 1 rate, 2 term. */
public final class FieldFocusListener implements View.OnFocusChangeListener {
    private static final LoanField[] FIELDS = {LoanField.AMOUNT, LoanField.RATE, LoanField.TERM};
    public final LoanCalcFragment fragment;
    public final int index;

    public FieldFocusListener(LoanCalcFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.viewModel.setFocusedField(FIELDS[index]);
        }
    }
}
