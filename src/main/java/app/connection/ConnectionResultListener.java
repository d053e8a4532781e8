/*
 * Callback that receives a ConnectionResult, whether success or failure.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionResultListener {
    void onResult(ConnectionResult connectionResult);
}
