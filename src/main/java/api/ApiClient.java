package api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;

import app.connection.ConnectionResultListener;
import app.connection.RemoteServiceCallbacks;
import app.connection.SignOutListener;

import java.util.Set;

/**
 * Api client interface.
 */
public interface ApiClient {
  /**
   * The outcome arrives through the listener rather than a return value.
   */
  public void connect(@NonNull final ConnectionResultListener connectionResultListener);

  // Disconnects client.
  public void disconnect();
  public void disconnect(final String why);

  // Returns true if connected.
  public boolean isConnected();

  // Returns true if connecting is in process.
  public boolean isConnecting();

  // Called on user sign out.
  public void onUserSignOut(@NonNull final SignOutListener onSignOutCompleteListener);

  // Gets last disconnect message.
  String getLastDisconnectMessage();

  String getEndpointPackageName();

  int getMinApkVersion();

  @NonNull
  Feature[] getAvailableFeatures();

  /**
   * This is a raw Set, so the interface does not fix its element type.
   */
  Set getRequiredScopes();
  
  boolean requiresSignIn();

  // Returns true if this client requires Google Play Services.
  boolean requiresGooglePlayServices();

  /**
   * The service is delivered through callbacks for the given scope set.
   */
  void getRemoteService(final RemoteServiceCallbacks callbacks, final Set scopeSet );

}
