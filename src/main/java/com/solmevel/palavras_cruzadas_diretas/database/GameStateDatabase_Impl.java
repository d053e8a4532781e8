package com.solmevel.palavras_cruzadas_diretas.database;

import app.storage.f_2;

import app.storage.SettingsDatabaseHelper;

import android.content.Context;

import f5.z0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.prefs.ReferrerDetails;
import app.prefs.LevelRecord;
import app.prefs.TypefaceHolder;

import queries.DaoStatement;

import n1.b_2;
import n1.h;

import v8.g_2;

/**
 * Each DAO is created lazily on first request and cached in a volatile field, so every thread sees
 * one instance per database.
 */
public final class GameStateDatabase_Impl extends GameStateDatabase {
    public volatile TypefaceHolder _gameStateDao;
    public volatile ReferrerDetails _langDao;
    public volatile LevelRecord _intCacheDao;

    @Override
    public final h e() {
        return new h(this, new HashMap(0), new HashMap(0), "game_state_v1", "lang_v1", "int_cache_v1");
    }

    @Override
    public final r1.b_2 f(b_2 configuration) {
        f_2 openHelper = new f_2(configuration, new SettingsDatabaseHelper(this), "df5b5e98795e6612667769eea972dd1f", "578582ef04738ceadfed24138102d308");
        Context context = configuration.a;
        g_2.f(context, "context");
        z0_2 name = new z0_2(
                context,
                configuration.b,
                openHelper,
                false);
        return configuration.c.b(name);
    }

    @Override
    public final List g(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set i() {
        return new HashSet();
    }

    @Override
    public final Map j() {
        // Lists each DAO class with an empty list of type converters.
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(TypefaceHolder.class, Collections.emptyList());
        typeConvertersMap.put(ReferrerDetails.class, Collections.emptyList());
        typeConvertersMap.put(LevelRecord.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final TypefaceHolder gameStateDao() {
        TypefaceHolder typefaceHolder;
        if (this._gameStateDao != null) {
            return this._gameStateDao;
        }
        // The unlocked read above is the fast path. The second check under the lock stops two
        // threads that both saw null from each creating a DAO.
        synchronized (this) {
            if (this._gameStateDao == null) {
                this._gameStateDao = new TypefaceHolder(this);
            }
            typefaceHolder = this._gameStateDao;
        }
        return typefaceHolder;
    }

    @Override
    public final ReferrerDetails langDao() {
        ReferrerDetails referrerDetails;
        if (this._langDao != null) {
            return this._langDao;
        }
        synchronized (this) {
            if (this._langDao == null) {
                this._langDao = new ReferrerDetails(this);
            }
            referrerDetails = this._langDao;
        }
        return referrerDetails;
    }

    @Override
    public final LevelRecord intCacheDao() {
        LevelRecord levelRecord;
        if (_intCacheDao != null) {
            return _intCacheDao;
        }
        synchronized(this) {
            if(_intCacheDao == null) {
                // The object is fully set up before it is stored in the volatile field, so another
                // thread never gets a LevelRecord without its database and adapter.
                LevelRecord d = new LevelRecord();
                d.database = this;
                d.adapter = new DaoStatement(this, 9);
                _intCacheDao = d;
            }
            levelRecord = _intCacheDao;
        }
        return levelRecord;
    }
}
