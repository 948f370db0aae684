package unnamed;

import androidx.lifecycle.LiveData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import valtario.calculator.pro.models.History;

/**
 * History of the standard, scientific and time screens, each under its feature name. Writes run
 * on the executor, off the main thread.
 */
public final class HistoryRepository {
    public static final String FEATURE_STANDARD = "STANDARD";
    public static final String FEATURE_SCIENTIFIC = "SCIENTIFIC";
    public static final String FEATURE_TIME = "TIME";

    public final HistoryDao dao;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public HistoryRepository(HistoryDao dao) {
        this.dao = dao;
    }

    public final void insert(String input, String output, String feature) {
        new CallbackDispatcher(12, this).invoke(new History[]{new History(input, output, feature)});
    }

    public final LiveData<History[]> getByFeature(String feature) {
        return dao.getByFeature(feature);
    }

    public final void delete(History item) {
        executor.submit(() -> dao.delete(item));
    }

    public final void clear(String feature) {
        executor.submit(() -> dao.deleteByFeature(feature));
    }

    /** Auto-clear history on start: the entries of every screen. */
    public final void clearAll() {
        clear(FEATURE_STANDARD);
        clear(FEATURE_SCIENTIFIC);
        clear(FEATURE_TIME);
    }
}
