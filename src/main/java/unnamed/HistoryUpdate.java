package unnamed;

import valtario.calculator.pro.models.History;

/**
 * Event of MainViewModel: the history entries of the screen shown, newest first.
 */
public final class HistoryUpdate {
    public final History[] entries;

    public HistoryUpdate(History[] entries) {
        this.entries = entries;
    }
}
