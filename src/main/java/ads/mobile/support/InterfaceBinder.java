/*
 * Binder base that registers itself as the local IInterface for its descriptor and routes incoming
 * transactions to dispatchTransaction.
 */
package ads.mobile.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceBinder extends Binder implements IInterface {

  public InterfaceBinder(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    boolean handled;
    // codes past the user range are offered to Binder first
    if (code > 0xffffff) {
      // A code that Binder handles is consumed here; any it does not handle still falls through to
      // dispatchTransaction.
      handled = super.onTransact(code, data, reply, flags);
      if (handled) {
        return true;
      }
    } else {
      // User-range codes must carry this interface's token; enforceInterface throws a
      // SecurityException on a mismatch.
      data.enforceInterface(getInterfaceDescriptor());
    }

    return dispatchTransaction(code, data, reply);
  }

  public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
