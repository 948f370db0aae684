package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.util.Arrays;
import java.util.List;

import valtario.calculator.pro.R;
import valtario.calculator.pro.models.CalcLoanDataManager;
import valtario.calculator.pro.views.CalcLoanViewUpdater;

/**
 * The loan screen: computes the payment with the older CalcLoanDataManager, writes it with
 * CalcLoanViewUpdater, keeps the inputs in the preferences and moves the focus.
 */
public final class LoanViewModel extends BaseViewModel {
    private static final String KEY_AMOUNT = "PREFERENCE_LOAN_AMOUNT";
    private static final String KEY_RATE = "PREFERENCE_LOAN_INTEREST_RATE";
    private static final String KEY_TERM = "PREFERENCE_LOAN_TERM";
    /** Screen order of the fields, for the up and down keys. */
    private static final List<LoanField> ORDER = Arrays.asList(LoanField.AMOUNT, LoanField.RATE, LoanField.TERM);

    public final CalcLoanDataManager dataManager;
    public final CalcLoanViewUpdater viewUpdater;
    public final MutableLiveData<LoanEvent> state = new MutableLiveData<>();
    /** The field the keys type into; the screen opens on the amount. */
    public LoanField focusedField = LoanField.AMOUNT;

    public LoanViewModel(Application application, CalcLoanDataManager dataManager) {
        super(application);
        this.dataManager = dataManager;
        this.viewUpdater = new CalcLoanViewUpdater(application.getString(R.string.per_month), application.getString(R.string.total_interest));
        // The stored inputs are shown again, in the decimal separator of the number format.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        NumberFormatStyle style = CalcUtils.getNumberFormatPreference(application);
        String separator = style == NumberFormatStyle.FLOAT_COMMA ? "," : ".";
        state.setValue(new AppSettingsChanged(new LoanInformation(preferences.getString(KEY_AMOUNT, "").replace(".", separator),
                preferences.getString(KEY_RATE, "").replace(".", separator), preferences.getString(KEY_TERM, "").replace(".", separator)), style));
    }

    public final void onEvent(LoanStoreEvent event) {
        LoanInformation input = event.input;
        PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putString(KEY_AMOUNT, input.amount.replace(',', '.'))
                .putString(KEY_RATE, input.rate.replace(',', '.')).putString(KEY_TERM, input.term.replace(',', '.')).apply();
    }

    public final void onEvent(LoanUpdateEvent event) {
        LoanInformation input = event.input;
        String text;
        try {
            dataManager.setStringInputs(input.amount.replace(',', '.'), input.rate.replace(',', '.'), input.term.replace(',', '.'));
            text = viewUpdater.getStringResultPayment(dataManager.getStringResultMonthPayment(), dataManager.getStringTotalInterestPaid());
        } catch (NumberFormatException e) {
            // A lone separator is no number yet.
            text = "";
        }
        state.setValue(new LoanResultEvent(text));
    }

    public final void onAction(LoanCommand command) {
        int position = ORDER.indexOf(focusedField) + (command == LoanCommand.FOCUS_UP ? -1 : 1);
        if (position >= 0 && position < ORDER.size()) {
            setFocusedField(ORDER.get(position));
        }
    }

    public final void setFocusedField(LoanField field) {
        if (field != focusedField) {
            focusedField = field;
            state.setValue(new LoanFocusEvent(field));
        }
    }
}
