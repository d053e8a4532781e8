/*
 * Closeable database that can toggle write-ahead logging and return a Transaction.
 */
package sqlite;

import java.io.Closeable;

import database.Transaction;

public interface SqliteDatabase extends Closeable {
    void setWriteAheadLoggingEnabled(boolean enabled);
    Transaction getStatement();
}
