// Stand-in for the Play-services ConnectionTracker (renamed tracking.ConnectionTracker); only the members this project calls.
package tracking;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ConnectionTracker {
    private static final ConnectionTracker INSTANCE = new ConnectionTracker();

    public static ConnectionTracker getInstance() {
        return INSTANCE;
    }

    public boolean bind(Context context, String tag, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        return context.bindService(intent, connection, flags);
    }

    /**
     * Throws on an unbound connection, unlike Play services' tracker, which ignores that error.
     */
    public void unbind(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
