/*
 * Callable that defers a DeferredSource computation. Kind 0 calls compute(), any other kind calls
 * computeDefault(), and the result is returned unchanged.
 */
package ads.mobile.support;

import ads_mobile_sdk.DeferredSource;

import java.util.concurrent.Callable;

public final class DeferredValue implements Callable {
    public final int kind;
    public final DeferredSource source;

    public DeferredValue(DeferredSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.source.compute();
            default:
                return this.source.computeDefault();
        }
    }
}
