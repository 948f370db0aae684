package unnamed;

import androidx.arch.core.util.Function;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import valtario.calculator.pro.activities.MainActivity;

public final class MainActivityAction implements Function<Object, Object> {
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object input) {
        int mode = this.mode;
        MainActivity activity = this.activity;
        // Mode 0 replaces the history list with the update's entries. Any other mode hands the
        // picked entry to the listener of the screen shown.
        switch (mode) {
            case 0:
                HistoryUpdate update = (HistoryUpdate) input;
                Unit result;
                if (update instanceof HistoryUpdate) {
                    HistoryDialog dialog = activity.historyDialog;
                    List items = dialog.historyItems;
                    // Clearing before adding makes the list mirror the update instead of growing.
                    // A null input throws NoWhenBranchMatchedException.
                    items.clear();
                    List list = Arrays.asList(update.entries);
                    items.addAll(list);
                    dialog.refresh();
                    result = Unit.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return result;
            default:
                Function1 listener = (Function1) activity.calculatorFragments.get(activity.viewModel.screen);
                return listener != null ? listener.invoke(input) : Unit.INSTANCE;
        }
    }

    public final int mode;
}
