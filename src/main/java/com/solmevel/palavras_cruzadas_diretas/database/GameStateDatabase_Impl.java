/*
 * Implements the Room database over three tables: game_state_v1, lang_v1 and int_cache_v1. Room
 * calls createOpenHelper and createInvalidationTracker while it builds the database, and the open
 * helper is built around a GameStateSchema bound to this instance. Each DAO is created lazily,
 * once per database instance, under a lock on the database object. clearAllTables empties all
 * three tables in one transaction and then compacts the file.
 */
package com.solmevel.palavras_cruzadas_diretas.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;



import androidx.room.DatabaseConfiguration;

public final class GameStateDatabase_Impl extends GameStateDatabase {
    public volatile GameStateDao _gameStateDao;
    public volatile LangDao _langDao;
    public volatile IntCacheDao _intCacheDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Watches the three table names for change notifications; the two empty maps mean no
        // shadow tables and no views are registered.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "game_state_v1", "lang_v1", "int_cache_v1");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares these two identity hashes with the ones stored in the database file to
        // detect a schema mismatch.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new GameStateSchema(this), "df5b5e98795e6612667769eea972dd1f", "578582ef04738ceadfed24138102d308");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration name = SupportSQLiteOpenHelper.Configuration.builder(
                context).name(
                configuration.name).callback(
                openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(name);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so Room gets an empty list here and an empty set of
        // required specs below.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so none of them needs a type converter.
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(GameStateDao.class, Collections.emptyList());
        typeConvertersMap.put(LangDao.class, Collections.emptyList());
        typeConvertersMap.put(IntCacheDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final GameStateDao gameStateDao() {
        GameStateDao dao;
        // The fast path reads the volatile field without locking. The second null check inside the
        // lock stops two threads that both saw null from building two DAOs. langDao and
        // intCacheDao use the same pattern.
        if (this._gameStateDao != null) {
            return this._gameStateDao;
        }
        synchronized (this) {
            if (this._gameStateDao == null) {
                this._gameStateDao = new GameStateDao(this);
            }
            dao = this._gameStateDao;
        }
        return dao;
    }

    @Override
    public final LangDao langDao() {
        LangDao dao;
        if (this._langDao != null) {
            return this._langDao;
        }
        synchronized (this) {
            if (this._langDao == null) {
                this._langDao = new LangDao(this);
            }
            dao = this._langDao;
        }
        return dao;
    }

    @Override
    public final IntCacheDao intCacheDao() {
        IntCacheDao dao;
        if (_intCacheDao != null) {
            return _intCacheDao;
        }
        synchronized(this) {
            if(_intCacheDao == null) {
                // The object is fully set up before it is stored in the volatile field, so another
                // thread never gets a DAO without its database and adapter.
                IntCacheDao d = new IntCacheDao();
                d.database = this;
                d.adapter = new DaoStatement(this, 9);
                _intCacheDao = d;
            }
            dao = _intCacheDao;
        }
        return dao;
    }

    @Override
    public final void clearAllTables() {
        // Room fails this call on the main thread unless the configuration allows main-thread
        // queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The three deletes share one transaction, so if any of them throws, endTransaction runs
        // without setTransactionSuccessful and all of them roll back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `game_state_v1`");
            db.execSQL("DELETE FROM `lang_v1`");
            db.execSQL("DELETE FROM `int_cache_v1`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // This runs in finally, even after a failed delete. A full WAL checkpoint copies
            // logged pages into the main file, and the cursor is closed at once because its result
            // is never read.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the step is skipped while an outer
            // transaction is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Called by GameStateSchema when the database is open. */
    final void openedWith(SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialized before callbacks run, so an
        // onOpen callback already sees a usable database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        callbacks(db, 1);
    }

    /** Tells the registered callbacks: 0 created, 1 opened, 2 tables dropped. */
    final void callbacks(SupportSQLiteDatabase db, int event) {
        // With no registered callbacks nothing is dispatched; any event other than 0 or 1 goes to
        // onDestructiveMigration.
        if (mCallbacks == null) {
            return;
        }
        for (Callback callback : mCallbacks) {
            if (event == 0) {
                callback.onCreate(db);
            } else if (event == 1) {
                callback.onOpen(db);
            } else {
                callback.onDestructiveMigration(db);
            }
        }
    }
}
