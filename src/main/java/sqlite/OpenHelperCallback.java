/*
 * Supplies a database name and a creation hook that receives a statement.
 */
package sqlite;

public interface OpenHelperCallback {
    String getDatabaseName();
    void onCreate(SqliteStatement statement);
}
