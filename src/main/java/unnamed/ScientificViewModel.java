package unnamed;

import android.app.Application;

import java.math.BigDecimal;

import kotlin.NoWhenBranchMatchedException;

/**
 * The scientific calculator: previews the input in degrees or radians, and on equal puts the result
 * in place of the input, keeps it as Ans and saves the entry to the history.
 */
public final class ScientificViewModel extends BaseViewModel {
    public final HistoryRepository repository;
    /** The result of the last equal as a plain '.'-decimal number; null before the first. */
    public String answer;

    public ScientificViewModel(Application application, HistoryRepository repository) {
        super(application);
        this.repository = repository;
    }

    public final void onEvent(Object action) {
        if (action instanceof ScientificInput) {
            preview(((ScientificInput) action).rawText, ((ScientificInput) action).deg);
        } else if (action instanceof AngleModeChanged) {
            preview(((AngleModeChanged) action).rawText, ((AngleModeChanged) action).deg);
        } else if (action instanceof EqualButtonClicked) {
            EqualButtonClicked equal = (EqualButtonClicked) action;
            // The keyboard's deg flag travels in isRad.
            String result = calculate(equal.rawText, equal.isRad);
            // An empty, unfinished or undefined input, such as tan(90) in degrees, changes nothing.
            if (result != null) {
                this.answer = result;
                String output = CalculatorViewModel.format(result, CalculatorViewModel.numberFormat());
                this.repository.insert(equal.rawText, output, HistoryRepository.FEATURE_SCIENTIFIC);
                this.uiState.setValue(new ExpressionUpdated(output));
            }
        } else if (action == CalculatorEvents.CLEAR) {
            this.uiState.setValue(new CalculatedSuccess(""));
        } else if (action == CalculatorEvents.RESUMED) {
            this.uiState.setValue(new DecimalSymbolChanged(CalculatorViewModel.numberFormat(), CalculatorViewModel.operatorMode()));
        } else if (action instanceof UpdateInput) {
            // A history entry picked for reuse becomes the input, in the chosen number format.
            this.uiState.setValue(new ExpressionUpdated(CalculatorViewModel.localizeDecimal(((UpdateInput) action).rawText)));
        } else if (action instanceof InputEvent) {
            // Nothing to keep: each opening of the screen gets a new view model.
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /** Shows the formatted value of the input, or nothing when it has none. */
    public final void preview(String rawText, boolean deg) {
        String result = calculate(rawText, deg);
        this.uiState.setValue(new CalculatedSuccess(result == null ? "" : CalculatorViewModel.format(result, CalculatorViewModel.numberFormat())));
    }

    /** Ans as it is typed: in the stored number format, a negative one in brackets. */
    public final String formatAnswer(String answer) {
        String text = CalculatorViewModel.format(answer, CalculatorViewModel.numberFormat());
        return text.startsWith("-") ? "(" + text + ")" : text;
    }

    /**
     * The plain '.'-decimal value of an expression, with the stored operator priority and percent
     * method; null when it has none (empty, unfinished, undefined, infinite).
     */
    public static String calculate(String expression, boolean deg) {
        try {
            String value = new DisplayBounds(0).evaluate(expression, deg, CalculatorViewModel.operatorMode(), CalculatorViewModel.percentMode());
            return new BigDecimal(value).toPlainString();
        } catch (Exception e) {
            return null;
        }
    }
}
