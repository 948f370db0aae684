/*
 * Room-backed HistoryDao. Insert, deleteByFeature and delete each run blocking through
 * DBUtil.performBlocking as a writable call inside a transaction. getByFeature instead returns
 * LiveData from the invalidation tracker, which reruns the query whenever the History table
 * changes. Insert hands the work to CallbackDispatcher, and the feature queries use ActionRunner
 * with mode 0 for the delete and mode 1 for the select.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import valtario.calculator.pro.models.History;

public final class HistoryDao_Impl implements HistoryDao {
    public final RoomDatabase database;

    public HistoryDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insert(History history) {
        DBUtil.performBlocking(database, false, true, new CallbackDispatcher(this, history));
    }

    @Override
    public void deleteByFeature(String feature) {
        DBUtil.performBlocking(database, false, true, new ActionRunner(feature, 0));
    }

    @Override
    public LiveData<History[]> getByFeature(String feature) {
        // The lambda is rerun on each invalidation of the History table. The cast relies on
        // ActionRunner mode 1 returning a History array.
        return database.getInvalidationTracker().createLiveData(new String[]{"History"}, false, connection -> (History[]) new ActionRunner(feature, 1).invoke(connection));
    }

    @Override
    public void delete(History history) {
        DBUtil.performBlocking(database, false, true, connection -> {
            // The single placeholder is bound at index 1 to the entry's id. The finally block
            // closes the statement even if step throws.
            SQLiteStatement statement = connection.prepare("DELETE FROM `History` WHERE `id` = ?");
            try {
                statement.bindLong(1, history.id);
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }
}
