/*
 * Creates an SqliteDatabase from an androidx SupportSQLiteOpenHelper configuration.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

public interface OpenHelperFactory {
    SqliteDatabase create(Configuration configuration);
}
