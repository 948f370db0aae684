package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import valtario.calculator.pro.models.History;

/**
 * Takes a history entry picked for a calculator screen and puts its input back: mode 1 the
 * standard screen, 2 the time screen, 0 the scientific screen.
 */
public final class FragmentCallback implements Function1<History, Unit> {
    public final Object fragment;
    public final int mode;

    public FragmentCallback(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Unit invoke(History history) {
        switch (mode) {
            case 1:
                ((StandardCalculatorFragment) fragment).viewModel.onEvent(new UpdateInput(history.input));
                break;
            case 2:
                ((CalculatorTimeFragment) fragment).viewModel.onEvent(new UpdateInput(history.input));
                break;
            case 0:
                ((ScientificCalculatorFragment) fragment).viewModel.onEvent(new UpdateInput(history.input));
                break;
        }
        return Unit.INSTANCE;
    }
}
