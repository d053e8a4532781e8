package app.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handles the supervisor's handler messages, each carrying a ServiceIdentity. Message 1 is a bind
 * timeout that forces a disconnect; message 0 unbinds and removes a record with no listeners. Any
 * other code returns false. Both handled cases lock the supervisor's map, as ConnectionRecord
 * callbacks do.
 */
public final class SupervisorMessageHandler implements Handler.Callback {

    public final ConnectionSupervisor supervisor;

    public SupervisorMessageHandler(ConnectionSupervisor connectionSupervisor) {
        this.supervisor = connectionSupervisor;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        ComponentName componentName;
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                return false;
            }
            ConnectionSupervisor supervisor = this.supervisor;
            synchronized (supervisor.connections) {
                ServiceIdentity identity = (ServiceIdentity) message.obj;
                ConnectionRecord connectionRecord = (ConnectionRecord) supervisor.connections.get(identity);
                // Acts only while the bind is still pending. Records that already received a
                // callback have had this message removed, and any other state is left alone.
                if (connectionRecord != null && connectionRecord.state == 3) {
                    String valueOf = String.valueOf(identity);
                    StringBuilder sb = new StringBuilder(valueOf.length() + 47);
                    sb.append("Timeout waiting for ServiceConnection callback ");
                    sb.append(valueOf);
                    // The new Exception is passed only so the log carries a stack trace; nothing
                    // is thrown.
                    Log.e("GmsClientSupervisor", sb.toString(), new Exception());
                    if (connectionRecord.componentName == null) {
                        identity.getClass();
                        componentName = null;
                    } else {
                        componentName = connectionRecord.componentName;
                    }
                    // Without a recorded component, a ComponentName of the package name and
                    // "unknown" is used, because listeners receive a non-null component.
                    if (componentName == null) {
                        String str = identity.packageName;
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(str);
                        componentName = new ComponentName(str, "unknown");
                    }
                    // Listeners are told of a disconnect and the state returns to 2, so the next
                    // bindService call rebinds.
                    connectionRecord.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
        ConnectionSupervisor supervisor = this.supervisor;
        synchronized (supervisor.connections) {
            ServiceIdentity identity = (ServiceIdentity) message.obj;
            ConnectionRecord record = (ConnectionRecord) supervisor.connections.get(identity);
            // Only a record with no listeners is torn down. It leaves the map even if it was never
            // bound.
            if (record != null && record.connections.isEmpty()) {
                if (record.bound) {
                    ConnectionSupervisor recordOwner = record.owner;
                    ServiceIdentity recordKey = record.key;
                    // The bind timeout is cancelled before unbinding, so it cannot later fire for
                    // a record that is gone.
                    recordOwner.handler.removeMessages(1, recordKey);
                    recordOwner.connectionTracker.unbind(recordOwner.context, record);
                    record.bound = false;
                    record.state = 2;
                }
                supervisor.connections.remove(identity);
            }
        }
        return true;
    }
}
