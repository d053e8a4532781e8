/*
 * Receives the ConnectionResult of a failed connection attempt.
 */
package api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

/** Connection client listener. */
public interface ConnectionFailedListener {
  public void onConnectionFailed(@NonNull final ConnectionResult connectionResult);
}
