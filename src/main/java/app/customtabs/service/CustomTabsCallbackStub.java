/*
 * Receives incoming binder calls for a callback interface, reads each call's arguments from the
 * parcel in a fixed order, and hands them to a TabsCallback. Most calls become a Runnable task
 * that holds the stub and the arguments. The task is posted to the main thread through the shared
 * handler and later reads stub.callback to deliver the event. One call instead runs the callback
 * at once on the binder thread, because its Bundle result must be written into the reply. Codes
 * not handled here fall through to Binder's default handling.
 */
package app.customtabs.service;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import aidl.CustomTabsCallbackInterface;
import jobs.PostMessageTask;
import parcels.ParcelUtils;
import tasks.ActivityLayoutTask;

public final class CustomTabsCallbackStub extends Binder implements CustomTabsCallbackInterface {
    /**
     * May be null. Every case then still reads its arguments and reports the call as handled, but
     * no task is posted and no result is produced.
     */
    public final TabsCallback callback;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread in posting order, not on the
     * binder thread that received the call.
     */
    public final Handler handler;

    public CustomTabsCallbackStub(TabsCallback callback) {
        this.callback = callback;
        // Registers this object under the descriptor, so queryLocalInterface in the same process
        // returns it directly instead of a proxy.
        attachInterface(this, CustomTabsCallbackInterface.DESCRIPTOR);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only call-range codes carry an interface token. enforceInterface reads it and rejects a
        // parcel written for another descriptor, which also moves the read position past the token
        // so the argument reads below line up.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(CustomTabsCallbackInterface.DESCRIPTOR);
        }
        // INTERFACE_TRANSACTION lies outside the call range, so no token was checked here, and the
        // reply is just the descriptor string.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(CustomTabsCallbackInterface.DESCRIPTOR);
            return true;
        }
        boolean doTransact = false;
        // Both fields are final, so the null check in each case still holds when a posted task
        // later dereferences stub.callback.
        Handler handler = this.handler;
        TabsCallback callback = this.callback;
        switch (code) {
            case 2:
                // Arguments must be read in exactly the order the caller wrote them: here an int,
                // then a Bundle.
                int requestedOrientation = data.readInt();
                Bundle bundle3 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new ActivityLayoutTask(this, requestedOrientation, bundle3, 3));
                }
                doTransact = true;
                break;
            case 3:
                String channelName = data.readString();
                Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                	handler.post(new NamedEventTask(this, channelName, bundle2, 0));
                }
                doTransact = true;
                break;
            case 4:
                Bundle channelParcelable = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new BundleEventTask(this, channelParcelable, 1));
                }
                reply.writeNoException();
                doTransact = true;
                break;
            case 5:
                String key = data.readString();
                Bundle value = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new NamedEventTask(this, key, value, 1));
                }
                reply.writeNoException();
                doTransact = true;
                break;
            case 6:
                int state = data.readInt();
                Uri uri = (Uri) ParcelUtils.readParcelable(data, Uri.CREATOR);
                // The flag travels as an int: 0 gives false, and any other value, such as 1, gives
                // true.
                boolean isPrivate = data.readInt() != 0;
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new UriEventTask(this, state, uri, isPrivate, bundle));
                }
                doTransact = true;
                break;
            case 7:
                String channelName2 = data.readString();
                Bundle bundle4 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                // Runs the callback synchronously on the binder thread rather than posting it,
                // since its Bundle has to be in the reply before onTransact returns.
                Bundle callbackResult = callback == null ? null : callback.extraCallbackWithResult(channelName2, bundle4);
                reply.writeNoException();
                // A leading int tells the reader whether a Bundle follows: 1 followed by the
                // Bundle, or 0 alone when the result is null.
                if (callbackResult != null) {
                    reply.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the Bundle
                    // as a return value.
                    callbackResult.writeToParcel(reply, 1);
                    doTransact = true;
                } else {
                    reply.writeInt(0);
                    doTransact = true;
                }
                break;
            case 8:
                int type = data.readInt();
                int layoutState = data.readInt();
                Bundle bundle5 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new PostMessageTask(this, type, layoutState, bundle5));
                }
                doTransact = true;
                break;
            case 9:
                Bundle bundle6 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new BundleEventTask(this, bundle6, 2));
                }
                doTransact = true;
                break;
            case 10:
                // The five ints are passed to DeferredLayoutTask in read order, so the first
                // becomes its id and the rest become its left, top, right and bottom.
                int width = data.readInt();
                int height = data.readInt();
                int x = data.readInt();
                int y = data.readInt();
                int z = data.readInt();
                Bundle bundle7 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new DeferredLayoutTask(this, width, height, x, y, z, bundle7));
                }
                doTransact = true;
                break;
            case 11:
                Bundle bundle8 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    handler.post(new BundleEventTask(this, bundle8, 3));
                }
                doTransact = true;
                break;
            case 12:
                Bundle bundle9 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                	handler.post(new BundleEventTask(this, bundle9, 0));
                }
                doTransact = true;
                break;
            default:
                // Any other code goes to Binder's default handling, and its boolean becomes the
                // result.
                doTransact = super.onTransact(code, data, reply, flags);
                break;
        }
        return doTransact;
    }
}
