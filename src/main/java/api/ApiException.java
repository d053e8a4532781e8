/*
 * Builds an exception from a Play services Status and keeps that Status for callers to inspect.
 */
package api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * The main exception for Api.
 */

public class ApiException extends Exception {
  public final Status status;       // Status message.

  public ApiException(@NonNull final Status status) {
    // A status with code 7 and no message gives "7: ".
    super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
    this.status = status;
  }
}
