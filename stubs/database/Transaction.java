// Stand-in for a renamed SQLite transaction type (database.Transaction); only the members this project calls.
package database;

public interface Transaction {
}
