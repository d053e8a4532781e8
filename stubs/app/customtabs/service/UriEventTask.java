// Stand-in for the browser callback's relationship-validation runnable (androidx.browser is not served); only the members this project calls.
package app.customtabs.service;

import android.net.Uri;
import android.os.Bundle;

public final class UriEventTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int relation;
    public final Uri origin;
    public final boolean result;
    public final Bundle extras;

    public UriEventTask(CustomTabsCallbackStub stub, int relation, Uri origin, boolean result, Bundle extras) {
        this.stub = stub;
        this.relation = relation;
        this.origin = origin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public void run() {
    }
}
