// Stand-in for the Play-services tracked service connection type (renamed here); only the members this project calls.
package app.connection;

import android.content.ServiceConnection;

public interface TrackedConnection extends ServiceConnection {
}
