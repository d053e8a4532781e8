/*
 * Base for binder client proxies that marshal calls by hand. A caller takes a parcel from
 * newRequestParcel, which already holds the interface token for descriptor, writes its arguments
 * and passes it to one transact method. Each transact method recycles that data parcel, so it must
 * not be reused afterwards. transactForReply and transactWithReply hand the reply back for the
 * caller to read and recycle, while transactVoid recycles it itself.
 */
package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    /**
     * Selects a branch in asBinder and newRequestParcel, though in both every variant gives the
     * same result.
     */
    public final int variant;
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor, int variant) {
        this.variant = variant;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        switch(this.variant) {
            case 0: {
                return this.remote;
            }
            case 1: {
                return this.remote;
            }
            default: {
                return this.remote;
            }
        }
    }

    public Parcel newRequestParcel() {
        switch(this.variant) {
            case 1: {
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(this.descriptor);
                return request;
            }
            default: {
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(this.descriptor);
                return request;
            }
        }
    }

    public Parcel transactForReply(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, data, reply, 0);
                // readException rethrows an exception that the remote side wrote into the reply;
                // the reply is recycled before that rethrow, so the caller gets no parcel to free.
                reply.readException();
            }
            catch(RuntimeException e) {
                reply.recycle();
                throw e;
            }
            finally {
                data.recycle();
            }
            return reply;
        }
        catch(Throwable throwable) {
            // A checked RemoteException from transact leaves here unchanged but undeclared, so a
            // caller must catch Exception or Throwable to handle it.
            throw sneakyThrow(throwable);
        }
    }

    public Parcel transactWithReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        }
        catch(RuntimeException e) {
            reply.recycle();
            throw e;
        }
        finally {
            data.recycle();
        }
        return reply;
    }

    public void transactVoid(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, data, reply, 0);
                reply.readException();
            }
            finally {
                data.recycle();
                reply.recycle();
            }
        }
        catch(Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void transactOneway(Parcel data) throws RemoteException {
        try {
            // Sends under transaction code 2 with flag 1, IBinder.FLAG_ONEWAY, and no reply
            // parcel, so the call returns without waiting for the remote side.
            this.remote.transact(2, data, null, 1);
        }
        finally {
            data.recycle();
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
