/*
 * Room open delegate for the History database at schema version 1. It creates the History table
 * and Room's master table holding the identity hash, drops History on a destructive reset, passes
 * each opened connection to the database's invalidation tracker, removes FTS sync triggers after
 * migration, and checks the live History table against the expected columns before use.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import valtario.calculator.pro.data.source.local.HistoryDatabase_Impl;

public final class HistoryOpenHelperDelegate extends RoomOpenDelegate {
    public final HistoryDatabase_Impl db;

    public HistoryOpenHelperDelegate(HistoryDatabase_Impl historyDatabase_Impl) {
        // The first hash is the identity hash; createAllTables writes this same string into
        // room_master_table, so the two must change together.
        super(1, "eb88994769c2ed1a7686b7effe271882", "a2c28670de6c38d75c2ef32ab40e2a38");
        this.db = historyDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
        // Column names, types, NOT NULL flags and the id primary key must match the expected
        // TableInfo.Column entries in onValidateSchema, or validation reports a mismatch.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `History` (`input` TEXT NOT NULL, `output` TEXT NOT NULL, `feature` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // INSERT OR REPLACE keeps a single master row, overwritten each time the tables are
        // created.
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(databaseConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb88994769c2ed1a7686b7effe271882')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
        // Only History is dropped; room_master_table is left in place.
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `History`");
    }

    @Override
    public final void onCreate(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
    }

    @Override
    public final void onOpen(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
        // Runs on every open, so invalidation tracking is set up for each new connection.
        this.db.initInvalidationTracker(databaseConnection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
    }

    @Override
    public final void onPostMigrate(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
        DBUtil.dropFtsSyncTriggers(databaseConnection);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection databaseConnection) {
        databaseConnection.getClass();
        Map expectedColumns = new LinkedHashMap<>();
        // Arguments give name, type, NOT NULL, primary-key position (0 for none, 1 for id) and no
        // default value.
        expectedColumns.put("input", new TableInfo.Column("input", "TEXT", true, 0, null, 1));
        expectedColumns.put("output", new TableInfo.Column("output", "TEXT", true, 0, null, 1));
        expectedColumns.put("feature", new TableInfo.Column("feature", "TEXT", true, 0, null, 1));
        expectedColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The expected table has no foreign keys and no indices.
        TableInfo tableInfo = new TableInfo("History", expectedColumns, new LinkedHashSet<>(), new LinkedHashSet<>());
        TableInfo tableInfo2 = TableInfo.read(databaseConnection, "History");
        // On a mismatch the message shows both the expected and the found TableInfo; a match
        // succeeds with no message.
        return !tableInfo.equals(tableInfo2) ? new RoomOpenDelegate.ValidationResult(false, "History(valtario.calculator.pro.models.History).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2) : new RoomOpenDelegate.ValidationResult(true, null);
    }
}
