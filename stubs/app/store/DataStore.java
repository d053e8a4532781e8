// Stand-in for a renamed library data store type (app.store.DataStore); only the members this project calls.
package app.store;

public interface DataStore {
}
