/*
 * Callbacks for a connection being established, with a bundle, or suspended, with an int.
 */
package app.connection;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int i);
}
