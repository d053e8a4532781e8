// Stand-in for the Play-services post-init connection callback base (renamed here); only the members this project calls.
package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionTask {
    public final RemoteClient owner;
    public final int statusCode;
    public final Bundle resolution;

    public ConnectionTask(RemoteClient owner, int statusCode, Bundle resolution) {
        this.owner = owner;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void onConnectionError(ConnectionResult result);

    public abstract boolean isConnectionAvailable();
}
