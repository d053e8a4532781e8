package api;

/** Connection state callbacks. */
public interface ConnectionCallbacks {
  void onConnected();
  /**
   * The interface does not define the values of cause.
   */
  void onConnectionSuspended(final int cause);
}
