/*
 * Callable that defers one of two calls on a c53 source: kind 0 returns source.e(), and every
 * other kind returns source.d(), so one class serves both when handed to an executor.
 */
package ads.mobile.support;

import ads_mobile_sdk.c53;

import java.util.concurrent.Callable;

public final class DeferredCall2 implements Callable {
    public final int kind;
    public final c53 source;

    public DeferredCall2(c53 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.source.e();
            default:
                return this.source.d();
        }
    }
}
