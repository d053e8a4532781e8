// Stand-in for the Play-services GmsClientSupervisor base (renamed here); only the members this project calls.
package app.connection;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.Executor;

public abstract class ClientSupervisor {
    public abstract ConnectionResult bindService(ServiceIdentity identity, TrackedConnection connection, String tag, Executor executor);
}
