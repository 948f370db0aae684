/*
 * Hooks a loan input into recalculation. Only afterTextChanged acts: it passes the fragment to the
 * static LoanCalcFragment.submitCalculation, so the recalculation sees the text with the edit
 * already applied.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Any edit of a loan field (index 0 amount, 1 term, 2 rate) recomputes the payment. */
public final class FieldTextWatcher implements TextWatcher {
    public final LoanCalcFragment fragment;

    public FieldTextWatcher(int index, LoanCalcFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * TextWatcher requires these hooks; they stay empty so that the work happens once per edit,
     * after the change.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        LoanCalcFragment.submitCalculation(fragment);
    }
}
