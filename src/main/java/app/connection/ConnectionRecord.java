/*
 * Tracks one service binding for a single ServiceIdentity and passes each connect or disconnect on
 * to every ServiceConnection registered with it. ConnectionSupervisor creates one record per
 * identity and keeps it in its map. All callback handling runs while holding the lock on that map,
 * so the listener set, binder and state change together with the supervisor's own bookkeeping. A
 * successful bind posts message 1 carrying the key to the supervisor's handler as a timeout. The
 * callbacks here cancel that message once the service answers.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

import policy.VmPolicies;

public final class ConnectionRecord implements ServiceConnection {
    /**
     * Each listener is stored as both key and value. Callbacks iterate the values, so every
     * registered listener is told of each connect and disconnect.
     */
    public final HashMap connections;
    /**
     * 1 after onServiceConnected; 2 initially, after a disconnect or after a failed bind; 3 while
     * a bind waits for its callback.
     */
    public int state;
    public IBinder binder;
    public ComponentName componentName;

    public final ServiceIdentity key;
    public final ConnectionSupervisor owner;
    public boolean bound;

    public ConnectionRecord(ConnectionSupervisor connectionSupervisor, ServiceIdentity serviceIdentity) {
        this.owner = connectionSupervisor;
        this.key = serviceIdentity;
        this.connections = new HashMap();
        this.state = 2;
    }

    /**
     * Returns the failure carried by ServiceUnavailableException, leaving state unchanged, when no
     * intent resolves. It returns RESULT_SUCCESS when the bind is accepted, and ConnectionResult
     * code 16 when it is refused.
     */
    public final ConnectionResult bindService(String str, Executor executor) {
        Intent intent;
        try {
            intent = ServiceIntents.resolve(owner.context, key);
        } catch (ServiceUnavailableException exception) {
            return exception.result;
        }
        // Set before binding, so a timeout message that fires before any callback still finds the
        // record pending and forces a disconnect.
        state = 3;
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and above the VM policy is adjusted through VmPolicies for the bind call
            // only. The finally block restores the saved policy even if bind throws.
            StrictMode.VmPolicy.Builder builder = VmPolicies.configure(new StrictMode.VmPolicy.Builder(vmPolicy));
            StrictMode.setVmPolicy(builder.build());
        }
        try {
            ConnectionSupervisor supervisor = this.owner;
            boolean c = supervisor.connectionTracker.bind(supervisor.context, str, intent, this, 4225, executor);
            bound = c;
            ServiceIdentity serviceIdentity = this.key;
            if (c) {
                Message obtainMessage = supervisor.handler.obtainMessage(1, serviceIdentity);
                // If neither callback arrives within bindTimeoutMs, SupervisorMessageHandler
                // handles message 1 and disconnects a record still in state 3.
                supervisor.handler.sendMessageDelayed(obtainMessage, supervisor.bindTimeoutMs);
                return ConnectionResult.RESULT_SUCCESS;
            }
            // A refused bind returns the record to 2, so a later supervisor bindService call tries
            // again.
            state = 2;
            try {
                // The connection is released even though binding failed; an
                // IllegalArgumentException from that release is swallowed.
                supervisor.connectionTracker.unbind(supervisor.context, this);
            } catch (IllegalArgumentException ignored) {
            }
            return new ConnectionResult(16, null, null);
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding is handled exactly like a disconnect, which notifies listeners and
        // returns the state to 2.
        onServiceDisconnected(componentName);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ConnectionSupervisor supervisor = this.owner;
        synchronized (supervisor.connections) {
            // Cancels the pending bind timeout for this key, because the service has answered.
            supervisor.handler.removeMessages(1, this.key);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            // State becomes 1 only after every listener has been called. Because the supervisor
            // map lock is held, a concurrent bindService cannot observe the record in between.
            this.state = 1;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        ConnectionSupervisor supervisor = this.owner;
        synchronized (supervisor.connections) {
            supervisor.handler.removeMessages(1, this.key);
            // The binder is cleared but the component name is kept. The timeout path can reuse it,
            // and state 2 lets the next bindService rebind.
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
