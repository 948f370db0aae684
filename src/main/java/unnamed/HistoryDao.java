package unnamed;

import androidx.lifecycle.LiveData;

import valtario.calculator.pro.models.History;

/**
 * Data access of the History table.
 */
public interface HistoryDao {
    void insert(History history);

    void deleteByFeature(String feature);

    /** The feature's entries, newest first, refreshed whenever the table changes. */
    LiveData<History[]> getByFeature(String feature);

    void delete(History history);
}
