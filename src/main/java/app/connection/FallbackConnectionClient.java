package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Connection task that switches to a local fallback on error when one is enabled and available.
 * Otherwise it reports the failure to the client's listeners.
 */
public final class FallbackConnectionClient extends ConnectionTask {

    public final RemoteClient client;

    public FallbackConnectionClient(RemoteClient client, int i, Bundle bundle) {
        super(client, i, bundle);
        this.client = client;
    }

    @Override
    public final void onConnectionError(ConnectionResult connectionResult) {
        RemoteClient client = this.client;
        if (client.enableLocalFallback() && client.isFallbackAvailable()) {
            // Fallback replaces reporting: neither resultListener nor onConnectionFailed is called
            // on this path.
            client.startFallback(16);
        } else {
            client.resultListener.onResult(connectionResult);
            client.onConnectionFailed(connectionResult);
        }
    }

    @Override
    public final boolean isConnectionAvailable() {
        // Success is reported to the result listener as a side effect of the check, which always
        // answers true.
        client.resultListener.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

}
