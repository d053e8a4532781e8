/*
 * Carries one layout event from CustomTabsCallbackStub to the main thread: the stub posts it, and
 * run passes the stored values unchanged to the stub's callback. run dereferences stub.callback
 * without checking it, relying on the stub posting the task only when that callback is non-null.
 */
package app.customtabs.service;

import android.os.Bundle;

public final class DeferredLayoutTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int id;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final Bundle extras;

    public DeferredLayoutTask(CustomTabsCallbackStub stub, int id, int left,
                              int top, int right, int bottom, Bundle extras) {
        this.stub = stub;
        this.id = id;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.extras = extras;
    }

    @Override
    public final void run() {
        stub.callback.onActivityLayout(id, left, top, right, bottom, extras);
    }
}
