/*
 * Packs a target and two arguments so that one of two calls can run later as a Callable. Kind 0
 * calls c53.b with a df2 and a byte array and returns that result. Any other kind wraps the first
 * argument and an AdManager in BackgroundTask 10, submits it to the holder's executor and returns
 * what submit returns.
 */
package ads.mobile.support;

import ads_mobile_sdk.c53;
import ads_mobile_sdk.df2;

import core.AdManager;
import executors.ExecutorHolder;
import app.storage.BackgroundTask;

import java.util.concurrent.Callable;

public final class DeferredCall3 implements Callable {

    public final int kind;
    public final Object target;
    public final Object first, second;

    public DeferredCall3(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        // kind selects which deferred call runs
        switch (kind) {
            case 0: {
                final c53 target = (c53) this.target;
                final df2 signal = (df2) this.first;
                final byte secretKey[] = (byte[]) this.second;
                return target.b(signal, secretKey);
            }
            default: {
                return ((ExecutorHolder) target).executor.submit(new BackgroundTask(10, (Callable) first, (AdManager) second));
            }
        }
    }
}
