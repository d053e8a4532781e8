/*
 * Declares the abstract Room database with accessors for three DAOs, public fields set to null for
 * an executor and two DAOs, and two fixed migrations from version 1 to 2 and from 2 to 3.
 */
package com.solmevel.palavras_cruzadas_diretas.database;

import storage.SchemaMigration;

import java.util.concurrent.ThreadPoolExecutor;


import androidx.room.RoomDatabase;

public abstract class GameStateDatabase extends RoomDatabase {

    public abstract GameStateDao gameStateDao();

    public abstract LangDao langDao();

    public abstract IntCacheDao intCacheDao();

    public ThreadPoolExecutor queryExecutor = null;
    public GameStateDao gameStateDao = null;
    public LangDao langDaoInstance = null;

    public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(1, 2, 7);

    public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3, 8);
}
