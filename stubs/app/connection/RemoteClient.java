// Stand-in for the Play-services BaseGmsClient (renamed here); only the members this project calls.
package app.connection;

import com.google.android.gms.common.ConnectionResult;

public abstract class RemoteClient {
    public ConnectionResultListener resultListener;

    public boolean enableLocalFallback() {
        return false;
    }

    public boolean isFallbackAvailable() {
        return false;
    }

    public void startFallback(int reason) {
    }

    public void onConnectionFailed(ConnectionResult result) {
    }
}
