/*
 * One Room insertion adapter per table, picked by kind. createQuery and bind branch on the same
 * switch, so each kind's SQL and its bound entity type must agree. Every kind uses INSERT OR
 * REPLACE, so inserting an existing key overwrites that row.
 */
package com.solmevel.palavras_cruzadas_diretas.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.prefs.LangPreference;
import app.prefs.LevelState;

/** Insert statements of the game database: kind 0 game_state_v1, kind 1 lang_v1, kind 9 int_cache_v1. */
public final class DaoStatement extends EntityInsertionAdapter<Object> {
    public final int kind;

    public DaoStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind other than 0 or 1, not only 9, uses int_cache_v1.
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `game_state_v1` (`levelId`,`questionMask`,`lowCellMask`,`highCellMask`,`fillPart`) VALUES (?,?,?,?,?)";
            case 1:
                // id is fixed at 0, so the table holds one row that each insert replaces.
                return "INSERT OR REPLACE INTO `lang_v1` (`id`,`preferredLang`) VALUES (0,?)";
            default:
                return "INSERT OR REPLACE INTO `int_cache_v1` (`key`,`value`) VALUES (?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                // For kind 0 the entity must be a LevelState. Bind indexes start at 1 and follow
                // the column order of the query.
                LevelState state = (LevelState) entity;
                statement.bindLong(1, state.levelId);
                statement.bindLong(2, state.questionMask);
                statement.bindLong(3, state.lowCellMask);
                statement.bindLong(4, state.highCellMask);
                statement.bindLong(5, state.fillPart);
                break;
            }
            case 1: {
                String lang = ((LangPreference) entity).preferredLang;
                // A null language is stored as NULL, which the nullable TEXT column allows.
                if (lang == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, lang);
                }
                break;
            }
            default: {
                // The entity is a long[] of at least two entries: key first, then value.
                long[] pair = (long[]) entity;
                statement.bindLong(1, pair[0]);
                statement.bindLong(2, pair[1]);
                break;
            }
        }
    }
}
