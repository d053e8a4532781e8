/*
 * Callable that captures a signal source, context, ad unit id, view and activity. On call() it
 * passes the last four to one of two collection methods, chosen by kind.
 */
package ads.mobile.support;

import ads_mobile_sdk.SignalSource;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {
    /**
     * Fixed at construction, so every call() on one instance takes the same branch.
     */
    public final int kind;
    public final SignalSource signalSource;

    public DeferredCall(SignalSource signalSource, Context context, String adUnitId, View view, Activity activity, int kind) {
        this.kind = kind;
        this.signalSource = signalSource;
        this.context = context;
        this.adUnitId = adUnitId;
        this.view = view;
        this.activity = activity;
    }

    public final Context context;
    public final String adUnitId;
    public final Activity activity;
    public final View view;

    @Override
    public final Object call() {
        // Kind 0 runs collectPrimary; every other value, e.g. 1 or -1, runs collectSecondary with
        // the same four arguments.
        switch (this.kind) {
            case 0:
                return signalSource.collectPrimary(this.context, this.adUnitId, this.view, this.activity);
            default:
                return signalSource.collectSecondary(this.context, this.adUnitId, this.view, this.activity);
        }
    }
}
