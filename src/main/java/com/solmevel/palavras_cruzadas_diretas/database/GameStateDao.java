/*
 * Wraps the game database for game_state_v1. It holds the kind-0 insertion adapter for writes and
 * runs the bulk delete inside a transaction.
 */
package com.solmevel.palavras_cruzadas_diretas.database;

import androidx.sqlite.db.SupportSQLiteStatement;


/** Access to game_state_v1; payload inserts or replaces one LevelState. */
public final class GameStateDao {
    public final GameStateDatabase_Impl database;
    public final DaoStatement payload;

    public GameStateDao(GameStateDatabase_Impl database) {
        this.database = database;
        this.payload = new DaoStatement(database, 0);
    }

    /** Deletes every stored level state. */
    public final void deleteAll() {
        // Room throws if this runs on the main thread, so callers must use a background executor.
        database.assertNotMainThread();
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM game_state_v1");
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
