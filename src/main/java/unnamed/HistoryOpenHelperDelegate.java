package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import valtario.calculator.pro.data.source.local.HistoryDatabase_Impl;

/**
 * Open delegate for the History table at schema version 1; createAllTables, onValidateSchema and
 * the identity hash must change together.
 */
public final class HistoryOpenHelperDelegate extends OpenDelegate {
    public final HistoryDatabase_Impl db;

    public HistoryOpenHelperDelegate(HistoryDatabase_Impl historyDatabase_Impl) {
        // Keep the first hash identical to the identity_hash that createAllTables writes into
        // room_master_table, or the stored identity will not match.
        super(1, "eb88994769c2ed1a7686b7effe271882", "a2ad7ef7e51dd2390156ba84ccf270a3");
        this.db = historyDatabase_Impl;
    }

    @Override // unnamed.OpenDelegate
    public final void createAllTables(DatabaseConnection databaseConnection) {
        // getClass() serves as a null check: a null connection throws NullPointerException here.
        databaseConnection.getClass();
        // Column names, types, NOT NULL flags and the id primary key must match the expected
        // ColumnInfo entries in onValidateSchema, or validation reports a mismatch.
        AppContexts.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `History` (`input` TEXT NOT NULL, `output` TEXT NOT NULL, `feature` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        AppContexts.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, however often
        // this runs.
        AppContexts.execSQL(databaseConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb88994769c2ed1a7686b7effe271882')");
    }

    @Override // unnamed.OpenDelegate
    public final void dropAllTables(DatabaseConnection databaseConnection) {
        databaseConnection.getClass();
        // Only History is dropped; room_master_table stays.
        AppContexts.execSQL(databaseConnection, "DROP TABLE IF EXISTS `History`");
    }

    @Override // unnamed.OpenDelegate
    public final void onCreate(DatabaseConnection databaseConnection) {
        databaseConnection.getClass();
    }

    @Override // unnamed.OpenDelegate
    public final void onOpen(DatabaseConnection databaseConnection) {
        databaseConnection.getClass();
        DatabaseState state = this.db.getState();
        InvalidationTracker invalidationTracker = state.tracker;
        invalidationTracker.getClass();
        // A query_only connection cannot write, so all the setup below is skipped for it.
        SqlStatement query = databaseConnection.query("PRAGMA query_only");
        boolean z;
        try {
            query.step();
            z = query.getBoolean();
        } catch (Throwable e) {
            CloseHelper.closeQuietly(query, e);
            throw e;
        }
        // Success path; the catch blocks close with the error attached and rethrow, so the
        // statement is closed either way.
        CloseHelper.closeQuietly(query, null);
        if (!z) {
            AppContexts.execSQL(databaseConnection, "PRAGMA temp_store = MEMORY");
            AppContexts.execSQL(databaseConnection, "PRAGMA recursive_triggers = 1");
            // Drop and recreate, so the modification log starts empty on every open.
            AppContexts.execSQL(databaseConnection, "DROP TABLE IF EXISTS room_table_modification_log");
            // The temporary flag picks a TEMP table; otherwise the same statement runs with "TEMP"
            // replaced by an empty string.
            if (invalidationTracker.temporary) {
                AppContexts.execSQL(databaseConnection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                AppContexts.execSQL(databaseConnection, Strings.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            InvalidationLock invalidationLock = invalidationTracker.lock;
            ReentrantLock reentrantLock = invalidationLock.mutex;
            reentrantLock.lock();
            try {
                // The flag is set only while holding the tracker mutex.
                invalidationLock.invalidated = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        // acquires and releases the state lock
        synchronized (state.lock) {
        }
    }

    @Override // unnamed.OpenDelegate
    public final void onPreMigrate(DatabaseConnection databaseConnection) {
        databaseConnection.getClass();
    }

    @Override // unnamed.OpenDelegate
    public final void onPostMigrate(DatabaseConnection databaseConnection) {
        databaseConnection.getClass();
        ListCollector listCollector = ArrayUtils.newList();
        // Trigger names are collected and the statement is closed before any DROP runs, so no DROP
        // executes while the query is still stepping.
        SqlStatement query = databaseConnection.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (query.step()) {
                listCollector.add(query.getString(0));
            }
        } catch (Throwable e) {
            CloseHelper.closeQuietly(query, e);
            throw e;
        }
        CloseHelper.closeQuietly(query, null);
        ListIterator it = ArrayUtils.toList(listCollector).listIterator(0);
        while (it.hasNext()) {
            String str = (String) it.next();
            if (Strings.startsWith(str, "room_fts_content_sync_")) {
                AppContexts.execSQL(databaseConnection, "DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    @Override // unnamed.OpenDelegate
    public final UnitSet onValidateSchema(DatabaseConnection databaseConnection) {
        databaseConnection.getClass();
        Map expectedColumns = new LinkedHashMap<>();
        // In these expected columns, pk 0 means not in the primary key and a null default means
        // none; only id has pk 1.
        expectedColumns.put("input", new ColumnInfo("input", "TEXT", true, 0, null, 1));
        expectedColumns.put("output", new ColumnInfo("output", "TEXT", true, 0, null, 1));
        expectedColumns.put("feature", new ColumnInfo("feature", "TEXT", true, 0, null, 1));
        expectedColumns.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        TableInfo tableInfo = new TableInfo(expectedColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        SqlStatement query = databaseConnection.query("PRAGMA table_info(`History`)");
        Map columns;
        try {
            // No rows means the table is missing; the empty map then fails the comparison.
            if (query.step()) {
                int columnIndex = CalcUtils.getColumnIndex(query, "name");
                int columnIndex2 = CalcUtils.getColumnIndex(query, "type");
                int columnIndex3 = CalcUtils.getColumnIndex(query, "notnull");
                int columnIndex4 = CalcUtils.getColumnIndex(query, "pk");
                int columnIndex5 = CalcUtils.getColumnIndex(query, "dflt_value");
                MapBuilder mapBuilder = new MapBuilder();
                do {
                    String string = query.getString(columnIndex);
                    String string2 = query.getString(columnIndex2);
                    boolean z = query.getLong(columnIndex3) != 0;
                    int i = (int) query.getLong(columnIndex4);
                    // dflt_value can be SQL NULL; it is kept as null rather than read as a string.
                    String string3 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                    mapBuilder.put(string, new ColumnInfo(string, string2, z, i, string3, 2));
                } while (query.step());
                columns = mapBuilder.build();
            } else {
                columns = EmptyMaps.EMPTY;
            }
        } catch (Throwable e) {
            CloseHelper.closeQuietly(query, e);
            throw e;
        }
        CloseHelper.closeQuietly(query, null);
        SqlStatement query2 = databaseConnection.query("PRAGMA foreign_key_list(`History`)");
        ItemList foreignKeys;
        try {
            int columnIndex6 = CalcUtils.getColumnIndex(query2, "id");
            int columnIndex7 = CalcUtils.getColumnIndex(query2, "seq");
            int columnIndex8 = CalcUtils.getColumnIndex(query2, "table");
            int columnIndex9 = CalcUtils.getColumnIndex(query2, "on_delete");
            int columnIndex10 = CalcUtils.getColumnIndex(query2, "on_update");
            // All foreign key columns are read in one pass, then the statement is reset and
            // stepped again to build the keys.
            Iterable iterableReadForeignKeyColumns = TableInfoReader.readForeignKeyColumns(query2);
            query2.reset();
            ItemList itemListNewList2 = new ItemList();
            while (query2.step()) {
                // foreign_key_list returns one row per column. seq 0 marks a key's first row, so
                // each constraint id yields exactly one ForeignKey.
                if (query2.getLong(columnIndex7) == 0) {
                    int i2 = (int) query2.getLong(columnIndex6);
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj : iterableReadForeignKeyColumns) {
                        if (((ForeignKeyColumn) obj).id == i2) {
                            arrayList3.add(obj);
                        }
                    }
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        ForeignKeyColumn foreignKeyColumn = (ForeignKeyColumn) it.next();
                        arrayList.add(foreignKeyColumn.columnName);
                        arrayList2.add(foreignKeyColumn.refColumnName);
                    }
                    itemListNewList2.add(new ForeignKey(query2.getString(columnIndex8), query2.getString(columnIndex9), query2.getString(columnIndex10), arrayList, arrayList2));
                }
            }
            foreignKeys = Immutables.copyOf(itemListNewList2);
        } catch (Throwable e) {
            CloseHelper.closeQuietly(query2, e);
            throw e;
        }
        CloseHelper.closeQuietly(query2, null);
        SqlStatement query3 = databaseConnection.query("PRAGMA index_list(`History`)");
        ItemList indices;
        try {
            int columnIndex11 = CalcUtils.getColumnIndex(query3, "name");
            int columnIndex12 = CalcUtils.getColumnIndex(query3, "origin");
            int columnIndex13 = CalcUtils.getColumnIndex(query3, "unique");
            if (columnIndex11 == -1 || columnIndex12 == -1 || columnIndex13 == -1) {
                indices = null;
            } else {
                ItemList indexList = new ItemList();
                boolean readAll = true;
                while (query3.step()) {
                    // Only origin "c" indices (from CREATE INDEX) are compared; primary key and
                    // unique-constraint indices are skipped.
                    if ("c".equals(query3.getString(columnIndex12))) {
                        IndexInfo indexInfoReadIndex = TableInfoReader.readIndex(databaseConnection, query3.getString(columnIndex11), query3.getLong(columnIndex13) == 1);
                        // One unreadable index makes the whole index list null.
                        if (indexInfoReadIndex == null) {
                            readAll = false;
                            break;
                        }
                        indexList.add(indexInfoReadIndex);
                    }
                }
                indices = readAll ? Immutables.copyOf(indexList) : null;
            }
        } catch (Throwable e) {
            CloseHelper.closeQuietly(query3, e);
            throw e;
        }
        CloseHelper.closeQuietly(query3, null);
        TableInfo tableInfo2 = new TableInfo(columns, foreignKeys, indices);
        // The result depends entirely on TableInfo equality; on a mismatch the message holds the
        // expected and found layouts.
        return !tableInfo.equals(tableInfo2) ? new UnitSet("History(valtario.calculator.pro.models.History).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2, false) : new UnitSet(null, true);
    }
}
