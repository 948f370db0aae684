package unnamed;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The standard calculator's calculation, run in the view model's scope. Mode 0 previews the
 * result; mode 1 (equal) puts it in place of the input and saves the entry to the history.
 */
public final class CalculateTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CalculatorViewModel viewModel;
    public final String input;
    public final int mode;

    public CalculateTask(CalculatorViewModel viewModel, String input, int mode) {
        this.viewModel = viewModel;
        this.input = input;
        this.mode = mode;
    }

    /** The plain '.'-decimal value of an expression, with the stored operator priority and percent method. */
    public static String calculate(String expression) {
        double value = LayoutPolicy.evaluate(expression, CalculatorViewModel.operatorMode(), CalculatorViewModel.percentMode());
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CalculatorState state = viewModel.state;
        try {
            state.result = calculate(input);
        } catch (Exception e) {
            // An unfinished or invalid input, such as "5+", has no result.
            state.result = "";
            viewModel.uiState.setValue(new CalculatedSuccess(""));
            return Unit.INSTANCE;
        }
        String output = CalculatorViewModel.format(state.result, CalculatorViewModel.numberFormat());
        if (mode == 1) {
            viewModel.repository.insert(input, output, HistoryRepository.FEATURE_STANDARD);
            viewModel.uiState.setValue(new ExpressionUpdated(output));
            output = "";
        }
        viewModel.uiState.setValue(new CalculatedSuccess(output));
        return Unit.INSTANCE;
    }
}
