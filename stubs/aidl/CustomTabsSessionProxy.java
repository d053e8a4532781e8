// Stand-in for the browser's ICustomTabsService.Stub.Proxy (renamed aidl.CustomTabsSessionProxy); only the members this project calls.
package aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsSessionProxy implements CustomTabsSessionInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** ICustomTabsService.postMessage (transaction 8); returns the service's result code. */
    public int postMessage(CustomTabsCallbackInterface callback, String message, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeString(message);
            // Always writes the 1 marker and the Bundle, so null extras throws a
            // NullPointerException in this stub, unlike the AIDL-generated proxy, which writes 0
            // for null.
            data.writeInt(1);
            extras.writeToParcel(data, 0);
            remote.transact(8, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
