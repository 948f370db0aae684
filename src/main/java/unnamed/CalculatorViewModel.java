/*
 * Receives user actions in onEvent, keeps the raw input, last result and memory in a
 * CalculatorState, and answers by posting event objects to uiState. Empty input is settled at
 * once. Non-empty input goes to a CalculateTask and memory arithmetic to a MemoryTask, each
 * launched on the view model scope with this view model passed in. The static helpers read the
 * number format, operator priority and percent preferences through GalvitraApp.appContext, so that
 * context must be set before any of them runs.
 */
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
 * Turns actions into events on uiState. It keeps the input, the result and the memory text in its
 * state.
 */
public final class CalculatorViewModel extends BaseViewModel
{
    public final HistoryRepository repository;
    /**
     * Shared with the launched tasks through this view model; result and memory are read with
     * Double.parseDouble, so they must hold a plain '.'-decimal number or be empty.
     */
    public final CalculatorState state;

    public CalculatorViewModel(final Application application, final HistoryRepository repository) {
        super(application);
        this.repository = repository;
        // All three strings start empty rather than null, because onEvent calls length() and
        // replace on them without null checks.
        final CalculatorState initialState = new CalculatorState();
        initialState.input = "";
        initialState.result = "";
        initialState.memory = "";
        this.state = initialState;
    }

    public final void onEvent(final Object action) {
        // uiState is written with setValue, which LiveData only allows on the main thread, so
        // onEvent must be called there.
        final MutableLiveData<Object> events = this.uiState;
        if (action instanceof UpdateInput) {
            events.setValue(new ExpressionUpdated(this.localizeDecimal(((UpdateInput)action).rawText)));
        }
        else if (action instanceof CalculatingInput) {
            final String input = ((CalculatingInput)action).rawText;
            this.state.input = input;
            if (input.length() == 0) {
                this.state.result = "";
                events.setValue(new CalculatedSuccess(""));
            }
            else {
                // The task receives 0 here where the equals path passes 1; the state already holds
                // the input before it starts.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalculateTask(this, input, 0));
            }
        }
        else if (action instanceof EqualButtonClicked) {
            final String input = ((EqualButtonClicked)action).rawText;
            this.state.input = input;
            // Pressing equals on empty input clears the result and posts the text of
            // toast_please_insert_number in a NotifyChanged instead of a result.
            if (input.length() == 0) {
                this.state.result = "";
                final Context context = GalvitraApp.appContext;
                events.setValue(new NotifyChanged(context.getString(R.string.toast_please_insert_number)));
            }
            else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalculateTask(this, input, 1));
            }
        }
        else if (action == CalculatorEvents.CLEAR) {
            this.state.input = "";
            this.state.result = "";
            // Both events go out in turn; an observer that is not active at this moment only
            // receives the latter, because LiveData keeps just the latest value.
            events.setValue(new ExpressionUpdated(""));
            events.setValue(new CalculatedSuccess(""));
        }
        else if (action == CalculatorEvents.RESUMED) {
            events.setValue(new DecimalSymbolChanged(numberFormat(), operatorMode()));
            events.setValue(new ExpressionUpdated(this.localizeDecimal(this.state.input)));
            events.setValue(new MemoryChanged(format(this.state.memory, numberFormat()), MemoryOperation.M_ADD));
        }
        else if (action instanceof MemoryOperation) {
            final MemoryOperation operation = (MemoryOperation) action;
            final int ordinal = operation.ordinal();
            // Ordinals 0 and 1 build a memory expression that adds the result for M_ADD and
            // subtracts it for any other operation reaching here.
            if (ordinal == 0 || ordinal == 1) {
                // Applies the current result to the memory value
                // With no result, there is nothing to apply.
                if (this.state.result.length() == 0) {
                    return;
                }
                double memory;
                if (this.state.memory.length() == 0) {
                    memory = 0.0;
                }
                else {
                    memory = Double.parseDouble(this.state.memory);
                }
                final double result = Double.parseDouble(this.state.result);
                String operator = "-";
                // The sign of the result is folded into the operator and the number after it is
                // Math.abs of the result: with memory 5 and result -2, M_ADD builds "5.0-2.0" and
                // the other operation builds "5.0+2.0".
                switch (operation == MemoryOperation.M_ADD ? 1 : 0) {
                    case 1: {
                        if (result < 0.0) {
                            break;
                        }
                        operator = "+";
                        break;
                    }
                    default: {
                        if (result < 0.0) {
                            operator = "+";
                        }
                        break;
                    }
                }
                // BigDecimal.valueOf(double) uses the shortest decimal form of the value, so 0.1
                // prints as 0.1.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MemoryTask(this, BigDecimal.valueOf(memory).toPlainString() + operator + BigDecimal.valueOf(Math.abs(result)).toPlainString(), operation));
            }
            else if (ordinal == 2) {
                this.state.memory = "";
                events.setValue(new MemoryChanged("", operation));
            }
            else if (ordinal == 3) {
                String display = "";
                final String localizeDecimal = this.localizeDecimal(this.state.memory);
                // A stored "-2.5" under the comma format is shown as "(-2,5)"; an empty memory
                // posts an empty string.
                if (localizeDecimal.length() != 0) {
                    // Negative values are shown in parentheses
                    display = String.valueOf(localizeDecimal.charAt(0)).equals("-")
                            ? "(" + localizeDecimal + ")"
                            : localizeDecimal;
                }
                events.setValue(new MemoryChanged(display, operation));
            }
            else {
                // Any action or MemoryOperation constant without a branch here throws
                // NoWhenBranchMatchedException, so a new one needs its own branch.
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
        // Any other ordinal throws; with ordinal 1, "12.5+1" becomes "12,5+1".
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
        // FLOAT_COMMA picks the COMMA separator; every other style falls to SMALL.
        SeparatorType separator = style == NumberFormatStyle.FLOAT_COMMA ? SeparatorType.COMMA : SeparatorType.SMALL;
        // roundExponent writes an E form whose exponent is within 8 plainly (a ',' mantissa needs it).
        return new DisplayBounds(0).roundExponent(GalvitraApp.appContext, number,
                DisplayBounds.formatWithRounding(null, GalvitraApp.appContext, number, separator, 0, 8), separator, 8);
    }
}
