package unnamed;

import java.util.Arrays;
import java.util.List;

import valtario.calculator.pro.activities.MainActivity;

public final class MainActivityAction implements Mapper {
    public final MainActivity activity;

    public MainActivityAction(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object input) {
        int mode = this.mode;
        MainActivity activity = this.activity;
        // Mode 0 replaces the history list with the update's entries. Any other mode builds a new
        // task for the activity.
        switch (mode) {
            case 0:
                HistoryUpdate update = (HistoryUpdate) input;
                UnitValue result;
                if (update instanceof HistoryUpdate) {
                    HistoryDialog dialog = activity.historyDialog;
                    StateList items = dialog.historyItems;
                    // Clearing before adding makes the list mirror the update instead of growing.
                    // A null input takes the reporting branch and yields null.
                    items.clear();
                    List list = Arrays.asList(update.entries);
                    items.addAll(list);
                    result = UnitValue.INSTANCE;
                } else {
                    ErrorReporter.noWhenBranchMatched();
                    result = null;
                }
                return result;
            default:
                return new ActivityTask(activity);
        }
    }

    public final int mode;
}
