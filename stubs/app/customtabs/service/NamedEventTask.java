// Stand-in for the browser callback's named-event runnable (androidx.browser is not served); only the members this project calls.
package app.customtabs.service;

import android.os.Bundle;

public final class NamedEventTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final String name;
    public final Bundle extras;
    public final int kind;

    public NamedEventTask(CustomTabsCallbackStub stub, String name, Bundle extras, int kind) {
        this.stub = stub;
        this.name = name;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
