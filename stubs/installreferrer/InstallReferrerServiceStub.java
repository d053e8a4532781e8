// Stand-in for the install-referrer AIDL proxy (renamed installreferrer.InstallReferrerServiceStub); it calls the served proxy. Only the members this project calls.
package installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public final class InstallReferrerServiceStub implements InstallReferrerService {
    public final IBinder remote;

    public InstallReferrerServiceStub(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public Bundle getInstallReferrer(Bundle request) throws RemoteException {
        return IGetInstallReferrerService.Stub.b(remote).c(request);
    }
}
