/*
 * Shares service bindings between callers by keeping one ConnectionRecord per ServiceIdentity in a
 * map that also serves as the lock for all record changes. bindService either creates and binds a
 * record, or attaches the caller to an existing one, replaying a live connection at once. A
 * CallbackHandler on the given looper forwards messages to SupervisorMessageHandler. There,
 * message 1 is the bind timeout posted by ConnectionRecord, and message 0 tears down a record that
 * has no listeners. Only the application context is kept, so the supervisor does not hold onto a
 * shorter-lived context.
 */
package app.connection;

import android.content.Context;
import android.os.Looper;

import app.remote.CallbackHandler;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.concurrent.Executor;

import tracking.ConnectionTracker;

public final class ConnectionSupervisor extends ClientSupervisor {

    /**
     * Maps ServiceIdentity to ConnectionRecord, so lookups depend on ServiceIdentity equality.
     * Also synchronized on by records and the message handler.
     */
    public final HashMap connections;
    public final Context context;
    public volatile CallbackHandler handler;

    public final ConnectionTracker connectionTracker;
    public final long idleDelayMs;
    public final long bindTimeoutMs;

    public ConnectionSupervisor(Context context, Looper looper) {
        this.connections = new HashMap();
        SupervisorMessageHandler callback = new SupervisorMessageHandler(this);
        this.context = context.getApplicationContext();
        handler = new CallbackHandler(looper, callback);
        Looper.getMainLooper();
        this.connectionTracker = ConnectionTracker.getInstance();
        this.idleDelayMs = 5000L;
        this.bindTimeoutMs = 300000L; // 5 minutes
    }

    @Override
    public final ConnectionResult bindService(ServiceIdentity identity, TrackedConnection serviceConnectionEx, String str, Executor executor) {
        ConnectionResult connectionResult;
        ConnectionResult connectionResult2;
        synchronized (this.connections) {
            ConnectionRecord connectionRecord = (ConnectionRecord) this.connections.get(identity);
            if (executor == null) {
                executor = null;
            }
            if (connectionRecord == null) {
                connectionRecord = new ConnectionRecord(this, identity);
                connectionRecord.connections.put(serviceConnectionEx, serviceConnectionEx);
                connectionResult = connectionRecord.bindService(str, executor);
                // The record is stored even when its first bind failed. It then stays in state 2,
                // and the next call for this identity retries the bind.
                this.connections.put(identity, connectionRecord);
            } else {
                // A new caller cancels any pending message 0 for this identity, so the idle
                // teardown does not remove a record that is in use again.
                this.handler.removeMessages(0, identity);
                if (connectionRecord.connections.containsKey(serviceConnectionEx)) {
                    String valueOf = identity.toString();
                    StringBuilder sb = new StringBuilder(valueOf.length() + 81);
                    sb.append("Trying to bind a GmsServiceConnection that was already connected before.  config=");
                    sb.append(valueOf);
                    throw new IllegalStateException(sb.toString());
                }
                connectionRecord.connections.put(serviceConnectionEx, serviceConnectionEx);
                int state = connectionRecord.state;
                if (state == 1) {
                    // Already connected: the new listener is called synchronously, inside the
                    // lock, with the stored component and binder.
                    serviceConnectionEx.onServiceConnected(connectionRecord.componentName, connectionRecord.binder);
                    connectionResult = null;
                } else if (state == 2) {
                    // State 2 means no live binding, so the record binds again. In state 3 the
                    // caller simply waits for the pending callback loop to reach it.
                    connectionResult = connectionRecord.bindService(str, executor);
                } else {
                    connectionResult = null;
                }
            }
            if (connectionRecord.bound) {
                connectionResult2 = ConnectionResult.RESULT_SUCCESS;
            } else if (connectionResult != null) {
                connectionResult2 = connectionResult;
            } else {
                connectionResult2 = new ConnectionResult(-1, null, null);
            }
        }
        return connectionResult2;
    }
}
