/*
 * One Room migration step, chosen by kind; any kind other than 7 runs the int_cache_v1 statement.
 */
package storage;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Schema steps of the game database: kind 7 (1 to 2) adds lang_v1, kind 8 (2 to 3) adds int_cache_v1. */
public final class SchemaMigration extends Migration {
    public final int kind;

    public SchemaMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Both statements use IF NOT EXISTS, so a step leaves an existing table alone. lang_v1
        // keys rows by id with optional preferredLang text, and int_cache_v1 maps integer keys to
        // integer values.
        if (kind == 7) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `lang_v1` (`id` INTEGER NOT NULL, `preferredLang` TEXT, PRIMARY KEY(`id`))");
        } else {
            db.execSQL("CREATE TABLE IF NOT EXISTS `int_cache_v1` (`key` INTEGER NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        }
    }
}
