// Stand-in for the browser's CustomTabsCallback (androidx.browser is not served); only the members this project calls.
package app.customtabs.service;

import android.os.Bundle;

public class TabsCallback {
    public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
        return null;
    }

    public void onActivityLayout(int left, int top, int right, int bottom, int state, Bundle extras) {
    }
}
