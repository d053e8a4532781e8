package com.solmevel.palavras_cruzadas_diretas.database;

import storage.SchemaMigration;

import java.util.concurrent.ThreadPoolExecutor;

import app.prefs.ReferrerDetails;
import app.prefs.LevelRecord;
import app.prefs.TypefaceHolder;

import n1.l_2;

/**
 * Each abstract accessor below is implemented in GameStateDatabase_Impl, which creates its object
 * once per database and returns that same object afterwards.
 */
public abstract class GameStateDatabase extends l_2 {

    public abstract TypefaceHolder gameStateDao();

    public abstract ReferrerDetails langDao();

    public abstract LevelRecord intCacheDao();

    public ThreadPoolExecutor queryExecutor = null;
    public TypefaceHolder gameStateDaoInstance = null;
    public ReferrerDetails langDaoInstance = null;

    public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(1, 2, 7);

    public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3, 8);
}
