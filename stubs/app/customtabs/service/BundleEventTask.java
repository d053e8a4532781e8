// Stand-in for the browser callback's bundle-event runnable (androidx.browser is not served); only the members this project calls.
package app.customtabs.service;

import android.os.Bundle;

public final class BundleEventTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final Bundle extras;
    public final int kind;

    public BundleEventTask(CustomTabsCallbackStub stub, Bundle extras, int kind) {
        this.stub = stub;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
