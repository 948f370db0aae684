/*
 * Runs an M+ or M− update as a coroutine body: it evaluates the combined expression, stores the
 * number as the view model's memory, then posts a MemoryChanged that carries that memory in the
 * current number format.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * M+ and M−, run in the view model's scope: the memory becomes the value of "memory ± result".
 */
public final class MemoryTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CalculatorViewModel viewModel;
    public final String expression;
    public final MemoryOperation operation;

    public MemoryTask(CalculatorViewModel viewModel, String expression, MemoryOperation operation) {
        this.viewModel = viewModel;
        this.expression = expression;
        this.operation = operation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // If the calculation throws, this assignment never runs and the old memory stays.
        viewModel.state.memory = CalculateTask.calculate(expression);
        viewModel.uiState.setValue(new MemoryChanged(CalculatorViewModel.format(viewModel.state.memory, CalculatorViewModel.numberFormat()), operation));
        // The body never suspends, so the continuation is unused.
        return Unit.INSTANCE;
    }
}
