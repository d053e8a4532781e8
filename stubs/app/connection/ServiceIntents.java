// Stand-in for the Play-services service-intent resolver (renamed here); only the members this project calls.
package app.connection;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceIntents {
    public static Intent resolve(Context context, ServiceIdentity identity) throws ServiceUnavailableException {
        Intent intent = new Intent(identity.serviceName).setPackage(identity.packageName);
        if (context.getPackageManager().resolveService(intent, 0) == null) {
            throw new ServiceUnavailableException(new ConnectionResult(16));
        }
        return intent;
    }
}
