/*
 * Abstract Room database type that exposes a HistoryDao, with a volatile shared-instance field and
 * a lock object.
 */
package valtario.calculator.pro.data.source.local;

import androidx.room.RoomDatabase;

import unnamed.HistoryDao;

public abstract class HistoryDatabase extends RoomDatabase {
    public static volatile HistoryDatabase INSTANCE;
    public static final Object LOCK = new Object();

    public abstract HistoryDao historyDao();
}
