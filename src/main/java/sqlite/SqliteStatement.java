/*
 * Closeable statement with typed binders; bindString takes the value first and the index second.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteStatement extends Closeable {
    void bindNull(int index);
    void bindDouble(int index, double value);
    void bindLong(int index, long value);
    void clearBindings();
    void bindBlob(int index, byte[] value);
    void bindString(String value, int index);
}
