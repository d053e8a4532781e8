/*
 * Client binder proxy for one request. It writes the interface token, a presence flag, the request
 * and a callback binder, then runs transaction 8 and rethrows any remote exception.
 */
package ads.mobile.support;

import ads_mobile_sdk.io;
import ads_mobile_sdk.vb3;
import ads_mobile_sdk.we0;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy extends io implements RemoteService {
    public RemoteProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final void sendRequest(we0 parcelableRequest, vb3 responseCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b_3);
        int nullFlag = ParcelSupport.NULL_FLAG;
        // Marks the request as present before writing it.
        data.writeInt(1);
        parcelableRequest.writeToParcel(data, 0);
        // A null callback is written as a null binder.
        data.writeStrongBinder(responseCallback == null ? null : responseCallback);
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make the call wait for the reply; readException rethrows an exception that
            // the remote side wrote.
            this.a.transact(8, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            data.recycle();
            reply.recycle();
        }
    }
}
