// Stand-in for the install-referrer AIDL interface (renamed installreferrer.InstallReferrerService); only the members this project calls.
package installreferrer;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
