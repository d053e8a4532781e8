// Stand-in for the Play-services remote-service callbacks type (renamed here); only the members this project calls.
package app.connection;

public interface RemoteServiceCallbacks {
}
