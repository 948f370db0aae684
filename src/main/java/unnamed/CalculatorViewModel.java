package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.preference.PreferenceManager;

import java.math.BigDecimal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;

/**
 * Turns actions into events on uiState. It keeps the input, the result and the memory text in state
 * fields a, b and c.
 */
public final class CalculatorViewModel extends BaseViewModel
{
    public final HistoryRepository repository;
    public final CalculatorState state;

    public CalculatorViewModel(final Application application, final HistoryRepository repository) {
        super(application);
        this.repository = repository;
        // All three fields start as empty strings, which the length checks below treat as no
        // value.
        final CalculatorState initialState = new CalculatorState();
        initialState.a = "";
        initialState.b = "";
        initialState.c = "";
        this.state = initialState;
    }

    public final void onEvent(final Object action) {
        final boolean b = action instanceof UpdateInput;
        final MutableLiveData<Object> events = this.uiState;
        if (b) {
            events.setValue(new ExpressionUpdated(this.localizeDecimal(((UpdateInput)action).rawText)));
        }
        else if (action instanceof CalculatingInput) {
            final String j = ((CalculatingInput)action).rawText;
            final CalculatorState cs = this.state;
            cs.a = j;
            // Empty input clears the result without starting a calculation.
            if (j.length() == 0) {
                cs.b = "";
                events.setValue(new CalculatedSuccess(""));
            }
            else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalculateTask(this, j, 0));
            }
        }
        else if (action instanceof EqualButtonClicked) {
            final String g = ((EqualButtonClicked)action).rawText;
            final CalculatorState cs2 = this.state;
            cs2.a = g;
            if (g.length() == 0) {
                cs2.b = "";
                final Context context = GalvitraApp.appContext;
                // Empty input shows a prompt instead of calculating.
                events.setValue(new NotifyChanged(context.getString(R.string.toast_please_insert_number)));
            }
            else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalculateTask(this, g, 1));
            }
        }
        else if (action == CalculatorEvents.CLEAR) {
            final CalculatorState cs3 = this.state;
            cs3.a = "";
            cs3.b = "";
            events.setValue(new ExpressionUpdated(""));
            events.setValue(new CalculatedSuccess(""));
        }
        else if (action == CalculatorEvents.RESUMED) {
            final NumberFormatStyle e = numberFormat();
            final OperationPriority f = operatorMode();
            events.setValue(new DecimalSymbolChanged(e, f));
            final CalculatorState cs4 = this.state;
            events.setValue(new ExpressionUpdated(this.localizeDecimal(cs4.a)));
            events.setValue(new MemoryChanged(format(cs4.c, numberFormat()), MemoryOperation.M_ADD));
        }
        else if (action instanceof MemoryOperation) {
            final MemoryOperation g2 = (MemoryOperation) action;
            final int ordinal = g2.ordinal();
            if (ordinal == 0 || ordinal == 1) {
                // Applies the current result to the memory value
                final CalculatorState cs6 = this.state;
                // With no result, there is nothing to apply.
                if (cs6.b.length() == 0) {
                    return;
                }
                double n;
                // An empty memory counts as 0.
                if (cs6.c.length() == 0) {
                    n = 0.0;
                }
                else {
                    n = Double.parseDouble(cs6.c);
                }
                final double parseDouble = Double.parseDouble(cs6.b);
                String s3 = "-";
                // The operator flips for a negative result because the absolute value is appended.
                // Memory 5 with result -3 gives "5-3" in case 1 and "5+3" otherwise.
                switch (g2 == MemoryOperation.M_ADD ? 1 : 0) {
                    case 1: {
                        if (parseDouble < 0.0) {
                            break;
                        }
                        s3 = "+";
                        break;
                    }
                    default: {
                        if (parseDouble < 0.0) {
                            s3 = "+";
                        }
                        break;
                    }
                }
                // BigDecimal.valueOf(double) uses the shortest decimal form of the value, so 0.1
                // prints as 0.1.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MemoryTask(this, BigDecimal.valueOf(n).toPlainString() + s3 + BigDecimal.valueOf(Math.abs(parseDouble)).toPlainString(), g2));
            }
            else if (ordinal == 2) {
                final CalculatorState cs5 = this.state;
                cs5.c = "";
                events.setValue(new MemoryChanged("", g2));
            }
            else if (ordinal == 3) {
                String display = "";
                final String localizeDecimal = this.localizeDecimal(this.state.c);
                if (localizeDecimal.length() != 0) {
                    // Negative values are shown in parentheses
                    display = String.valueOf(localizeDecimal.charAt(0)).equals("-")
                            ? "(" + localizeDecimal + ")"
                            : localizeDecimal;
                }
                events.setValue(new MemoryChanged(display, g2));
            }
            else {
                throw new NoWhenBranchMatchedException();
            }
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Ordinal 1 of numberFormat() gets the call with "." then ","; ordinal 0 gets the reverse.
     */
    public static String localizeDecimal(final String s) {
        final int ordinal = numberFormat().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return s.replace(".", ",");
            }
            throw new NoWhenBranchMatchedException();
        }
        return s.replace(",", ".");
    }

    /** The stored number format (PREFERENCE_FORMAT_NUMBER). */
    public static NumberFormatStyle numberFormat() {
        return CalcUtils.getNumberFormatPreference(GalvitraApp.appContext);
    }

    /** The stored operator priority (PREFERENCE_OPERATION_PRIORITY, on by default). */
    public static OperationPriority operatorMode() {
        return PreferenceManager.getDefaultSharedPreferences(GalvitraApp.appContext).getBoolean("PREFERENCE_OPERATION_PRIORITY", true) ? OperationPriority.OP : OperationPriority.WOP;
    }

    /** The stored percent method (PREFERENCE_PERCENTAGE_METHOD_CALCULATION). */
    public static PercentMode percentMode() {
        return CalcUtils.getPercentModePreference(GalvitraApp.appContext);
    }

    /** A plain '.'-decimal number in the given format, rounded to PREFERENCE_ROUNDING_NUMBER digits. */
    public static String format(final String number, final NumberFormatStyle style) {
        SeparatorType separator = style == NumberFormatStyle.FLOAT_COMMA ? SeparatorType.COMMA : SeparatorType.SMALL;
        // roundExponent writes an E form whose exponent is within 8 plainly (a ',' mantissa needs it).
        return new DisplayBounds(0).roundExponent(GalvitraApp.appContext, number,
                DisplayBounds.formatWithRounding(null, GalvitraApp.appContext, number, separator, 0, 8), separator, 8);
    }
}
