/*
 * Tells RoomOpenHelper how to create, drop and check the three tables of schema version 3. The
 * shared TABLES array drives all three steps, and the lifecycle hooks forward to the database
 * object.
 */
package com.solmevel.palavras_cruzadas_diretas.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/** Schema (version 3) of the game database, for RoomOpenHelper. */
public final class GameStateSchema extends RoomOpenHelper.Delegate {
    /**
     * Each entry is the table name, its CREATE statement, then its columns. The first listed
     * column is the primary key, which onValidateSchema relies on.
     */
    private static final String[][] TABLES = {
        {"game_state_v1", "CREATE TABLE IF NOT EXISTS `game_state_v1` (`levelId` INTEGER NOT NULL, `questionMask` INTEGER NOT NULL, `lowCellMask` INTEGER NOT NULL, `highCellMask` INTEGER NOT NULL, `fillPart` INTEGER NOT NULL, PRIMARY KEY(`levelId`))",
            "levelId", "questionMask", "lowCellMask", "highCellMask", "fillPart"},
        {"lang_v1", "CREATE TABLE IF NOT EXISTS `lang_v1` (`id` INTEGER NOT NULL, `preferredLang` TEXT, PRIMARY KEY(`id`))",
            "id", "preferredLang"},
        {"int_cache_v1", "CREATE TABLE IF NOT EXISTS `int_cache_v1` (`key` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`key`))",
            "key", "value"},
    };

    public final GameStateDatabase_Impl database;

    public GameStateSchema(GameStateDatabase_Impl database) {
        super(3);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            db.execSQL(table[1]);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this identity row on open to decide whether the stored schema matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df5b5e98795e6612667769eea972dd1f')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            // Only the three listed tables are dropped; room_master_table stays.
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
        // database.callbacks runs with 2 only after every table is gone.
        database.callbacks(db, 2);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // database.callbacks runs with 0 when the database file is first created.
        database.callbacks(db, 0);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.openedWith(db);
    }

    /** Each table must have exactly the columns above, with the types of the CREATE statements. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>();
            for (int i = 2; i < table.length; i++) {
                String name = table[i];
                // preferredLang is the only TEXT and nullable column; every other column is
                // INTEGER NOT NULL.
                boolean text = name.equals("preferredLang");
                // The first column gets primary-key position 1 and the rest 0. For example, in
                // game_state_v1 levelId gets 1 and questionMask gets 0.
                columns.put(name, new TableInfo.Column(name, text ? "TEXT" : "INTEGER", !text, i == 2 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
            }
            // No foreign keys and no indices are expected.
            TableInfo expected = new TableInfo(table[0], columns, new HashSet<>(), new HashSet<>());
            TableInfo found = TableInfo.read(db, table[0]);
            // Checking stops at the first table that differs. The message shows both descriptions
            // so the mismatch can be read off.
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, table[0] + "\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
