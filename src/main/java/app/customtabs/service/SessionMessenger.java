/*
 * Sends string messages over a session binder, passing the callback stub and a fresh empty Bundle
 * along with each message.
 */
package app.customtabs.service;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

import aidl.CustomTabsSessionInterface;
import aidl.CustomTabsSessionProxy;

public final class SessionMessenger {
    public final Object lock = new Object();
    public final CustomTabsSessionInterface session;
    public final CustomTabsCallbackStub stub;
    public final ComponentName componentName;

    public SessionMessenger(CustomTabsSessionInterface session, CustomTabsCallbackStub stub,
                            ComponentName componentName) {
        this.session = session;
        this.stub = stub;
        this.componentName = componentName;
    }

    public final void postMessage(String message) {
        Bundle extras = new Bundle();
		// The lock serialises posts from different threads so that one message goes out at a time.
		// A RemoteException, such as when the remote process has died, is swallowed and that
		// message is lost. session must be a CustomTabsSessionProxy for the cast to succeed.
		synchronized (lock) {
            try {
                ((CustomTabsSessionProxy) session).postMessage(stub, message, extras);
            } catch (RemoteException ignored) {}
        }
    }
}
