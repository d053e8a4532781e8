/*
 * Dispatches incoming Binder transactions in one of two modes picked by the constructor. Stubs
 * made with a descriptor attach themselves as the local interface and pass each call to
 * handleTransaction, which subclasses override. The no-argument form decodes the sign-in callback
 * codes itself. Both modes first send codes above 16777215 to Binder's own handling and check the
 * interface token on all others. Only code 8 passes its payload on, posting a ResultRunnable to
 * the SignInClient handler; the other known codes just consume their parcel.
 */
package common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import remote.ParcelUtils;

import cache.SignInClient;

import tasks.ResultRunnable;

/**
 * Base class for Binder stubs.
 *
 * <p>Stubs built with an interface descriptor pass known transaction codes to
 * {@link #handleTransaction}; the no-argument form reads the sign-in callbacks itself.
 */
public abstract class BinderStub extends Binder implements IInterface {
    /**
     * 0 for the descriptor constructor, 1 for the no-argument one; onTransact and asBinder branch
     * on it.
     */
    public final int kind;

    public BinderStub() {
        super();
        this.kind = 1;
    }

    /**
     * Handle a transaction received by an interface stub; nothing is handled by default.
     *
     * @return true if the operation has been handled
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    /**
     * For kind 0, a code above 16777215 that Binder's base handling does not accept still falls
     * through to handleTransaction, so subclasses see those codes too.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (this.kind) {
            case 0: {
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // Throws SecurityException if the parcel was written with a different
                    // interface token.
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                return this.handleTransaction(code, data, reply);
            }
        }

        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        // Each known code reads its parcelables in the order the sender wrote them and then calls
        // finishRead; only code 8 passes its value on.
        switch (code) {
            case 3: {
                ConnectionResult connectionResult = (ConnectionResult) ParcelUtils.readParcelable(data,
                        ConnectionResult.CREATOR);
                zaa authResult = (zaa) ParcelUtils.readParcelable(data,
                        zaa.CREATOR);
                ParcelUtils.finishRead(data);
                break;
            }
            case 4: {
                Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                ParcelUtils.finishRead(data);
                break;
            }
            case 6: {
                Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                ParcelUtils.finishRead(data);
                break;
            }
            case 7: {
                Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelUtils.readParcelable(data,
                        GoogleSignInAccount.CREATOR);
                ParcelUtils.finishRead(data);
                break;
            }
            case 8: {
                zak signInResponse = (zak) ParcelUtils.readParcelable(data,
                        zak.CREATOR);
                ParcelUtils.finishRead(data);
                // This stub must be a SignInClient here; any other kind-1 subclass receiving code
                // 8 fails with ClassCastException.
                SignInClient client = (SignInClient) this;
                // Posting hands the response to the client's handler, so the callback runs on that
                // handler's thread instead of the calling Binder thread.
                ResultRunnable runnable = new ResultRunnable(7, client, signInResponse);
                client.handler.post(runnable);
                break;
            }
            case 9: {
                zag recordConsentResult = (zag) ParcelUtils.readParcelable(data,
                        zag.CREATOR);
                ParcelUtils.finishRead(data);
                break;
            }
            default:
                // Unknown codes return false without writing to reply, so the caller sees the
                // transaction as unhandled.
                return false;
        }

        // Writing no exception marks the reply as a successful call for the remote side.
        reply.writeNoException();
        return true;
    }

    /**
     * Constructor; calls {@link Binder#attachInterface} with the given descriptor.
     */
    public BinderStub(String descriptor) {
        super();
        this.kind = 0;
        // Registering this object under the descriptor lets queryLocalInterface return it for
        // callers in the same process.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        switch (this.kind) {
            case 0:
                return (IBinder) this;
        }

        return (IBinder) this;
    }
}
