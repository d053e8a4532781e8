// Stand-in for the ad SDK's request callback (renamed into app.storage, not served); only the members this project calls.
package app.storage;

public interface RequestCallback {
    void onResult(Object result);

    void execute();
}
