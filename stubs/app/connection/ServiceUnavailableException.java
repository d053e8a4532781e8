// Stand-in for the Play-services "service not available" bind exception (renamed here); only the members this project calls.
package app.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceUnavailableException extends Exception {
    public final ConnectionResult result;

    public ServiceUnavailableException(ConnectionResult result) {
        this.result = result;
    }
}
