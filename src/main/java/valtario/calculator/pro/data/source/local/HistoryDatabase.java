package valtario.calculator.pro.data.source.local;

import unnamed.AppDatabase;
import unnamed.HistoryDao;
import unnamed.SimpleCache;

/**
 * Base type callers use; historyDao() hands out the single DAO for the History table.
 */
public abstract class HistoryDatabase extends AppDatabase {
    /**
     * Volatile so an instance assigned on one thread is seen by other threads.
     */
    public static volatile HistoryDatabase INSTANCE;
    public static final SimpleCache CACHE = new SimpleCache(16);

    public abstract HistoryDao historyDao();
}
