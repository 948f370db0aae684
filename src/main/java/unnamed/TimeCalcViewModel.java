/*
 * Handles the time calculator's events and posts each reaction on the shared uiState LiveData.
 * Typing previews the result; equal rejects an empty input with a toast message, otherwise saves
 * input and result to the history and makes the result the new input; clear blanks the preview.
 * calculate wraps the engine call so that any exception reads as no result, and actions not
 * matched here are ignored.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import valtario.calculator.pro.R;

/**
 * The time calculator: expressions of numbers with the hour, minute, second and millisecond units,
 * evaluated by LayoutPolicy.formatExpression.
 */
public final class TimeCalcViewModel extends BaseViewModel {
    public final HistoryRepository repository;

    public TimeCalcViewModel(Application application, HistoryRepository repository) {
        super(application);
        this.repository = repository;
    }

    public final void onEvent(Object action) {
        MutableLiveData<Object> events = this.uiState;
        if (action instanceof UpdateInput) {
            // Reusing a history entry posts the current number format and operator mode first,
            // then the entry with its decimal point localized.
            events.setValue(new DecimalSymbolChanged(CalculatorViewModel.numberFormat(), CalculatorViewModel.operatorMode()));
            events.setValue(new ExpressionUpdated(CalculatorViewModel.localizeDecimal(((UpdateInput) action).rawText)));
        } else if (action instanceof CalculatingInput) {
            String result = calculate(((CalculatingInput) action).rawText);
            events.setValue(new CalculatedSuccess(result == null ? "" : result));
        } else if (action instanceof EqualButtonClicked) {
            String input = ((EqualButtonClicked) action).rawText;
            if (input.length() == 0) {
                events.setValue(new NotifyChanged(getApplication().getString(R.string.toast_please_insert_number)));
                return;
            }
            String result = calculate(input);
            // A null or empty result, from an input the engine rejects, leaves the input and the
            // history unchanged.
            if (result != null && result.length() > 0) {
                repository.insert(input, result, HistoryRepository.FEATURE_TIME);
                events.setValue(new ExpressionUpdated(result));
                // Once the result is the new input, the preview line is blanked.
                events.setValue(new CalculatedSuccess(""));
            }
        } else if (action == CalculatorEvents.CLEAR) {
            events.setValue(new CalculatedSuccess(""));
        }
    }

    /** The duration an input stands for, such as "1h 30m"; null when the engine rejects it. */
    public static String calculate(String expression) {
        try {
            return LayoutPolicy.formatExpression(expression, CalculatorViewModel.operatorMode());
        } catch (Exception e) {
            return null;
        }
    }
}
