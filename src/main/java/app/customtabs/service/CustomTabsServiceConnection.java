/*
 * Adapts the platform ServiceConnection so that a subclass receives a ready TabsClient once the
 * session service binds. On connection it turns the received binder into a
 * CustomTabsSessionInterface. If the binder has an object registered under the descriptor, that
 * in-process object is used; otherwise a proxy wraps the binder. The session is then wrapped,
 * together with the component name, in a ConnectedTabsClient. setApplicationContext must be called
 * before the connection fires.
 */
package app.customtabs.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import aidl.CustomTabsSessionInterface;
import aidl.CustomTabsSessionProxy;
import aidl.CustomTabsVersion;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Fails fast rather than delivering a client when no context has been set.
        if (mApplicationContext == null) throw new IllegalStateException(
                "Custom Tabs Service connected before an application" +
                "context has been provided.");
        // value is not used
        int version = CustomTabsVersion.VERSION;
        CustomTabsSessionInterface sessionWrapper;
        // A null binder still produces a client, but one holding a null session, so subclasses
        // must handle that case.
        if (service == null) {
            sessionWrapper = null;
        } else {
            IInterface local = service.queryLocalInterface(CustomTabsSessionInterface.DESCRIPTOR);
            if (local != null && local instanceof CustomTabsSessionInterface) {
                sessionWrapper = (CustomTabsSessionInterface) local;
            } else {
                // binder lives in another process: talk to it through a proxy
                CustomTabsSessionProxy proxy = new CustomTabsSessionProxy();
                proxy.remote = service;
                sessionWrapper = proxy;
            }
        }
        onCustomTabsServiceConnected(name, new ConnectedTabsClient(sessionWrapper, name));
    }

    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, TabsClient client);
}
