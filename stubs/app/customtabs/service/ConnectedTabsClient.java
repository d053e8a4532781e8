// Stand-in for the browser's connected CustomTabsClient (androidx.browser is not served); only the members this project calls.
package app.customtabs.service;

import android.content.ComponentName;

import aidl.CustomTabsSessionInterface;

public final class ConnectedTabsClient extends TabsClient {
    public final CustomTabsSessionInterface service;
    public final ComponentName componentName;

    public ConnectedTabsClient(CustomTabsSessionInterface service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
