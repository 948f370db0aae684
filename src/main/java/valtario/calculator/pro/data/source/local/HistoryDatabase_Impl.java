/*
 * Concrete Room database that connects HistoryDatabase to its generated parts. It builds the DAO
 * lazily on the first request. It creates an invalidation tracker that watches only the History
 * table. It hands opening to HistoryOpenHelperDelegate and declares no auto-migrations. One DAO is
 * made per database instance and is shared by every historyDao call.
 */
package valtario.calculator.pro.data.source.local;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

import unnamed.HistoryDao;
import unnamed.HistoryDao_Impl;
import unnamed.HistoryOpenHelperDelegate;

public final class HistoryDatabase_Impl extends HistoryDatabase {
    public final Lazy<HistoryDao> historyDaoLazy;

    public HistoryDatabase_Impl() {
        // The lambda captures this, so the DAO runs against this database. kotlin.lazy defaults to
        // synchronized mode, so concurrent first calls still create one DAO.
        historyDaoLazy = LazyKt.lazy(() -> new HistoryDao_Impl(this));
    }

    @Override
    public final List createAutoMigrations(Map specs) {
        return new ArrayList<>();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTables = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // Empty shadow and view maps mean changes are tracked on the History table alone.
        return new InvalidationTracker(this, shadowTables, viewTables, "History");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new HistoryOpenHelperDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap converters = new LinkedHashMap<>();
        // HistoryDao is listed with an empty list, meaning it needs no type converters.
        converters.put(JvmClassMappingKt.getKotlinClass(HistoryDao.class), Collections.emptyList());
        return converters;
    }

    @Override
    public final HistoryDao historyDao() {
        return (HistoryDao) historyDaoLazy.getValue();
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "History");
    }

    /** HistoryOpenHelperDelegate.onOpen: starts change tracking on the opened connection. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
