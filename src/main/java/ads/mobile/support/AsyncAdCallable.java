/*
 * Callable that fetches either click or view signals from a SignalHelper, using the context,
 * label, view and activity captured at construction.
 */
package ads.mobile.support;

import ads_mobile_sdk.SignalHelper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class AsyncAdCallable implements Callable {
    public final Activity activity;
    public final Context context;
    public final int kind;
    public final SignalHelper owner;
    public final String label;
    public final View view;

    /**
     * The activity comes before kind in the argument list, unlike the field order; all five values
     * are stored as given, without null checks.
     */
    public AsyncAdCallable(SignalHelper owner, Context context, String label, View view, Activity activity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.label = label;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final Object call() throws CallFailedException, TaskException {
        // Only kind 0 selects click signals; every other value selects view signals, so an
        // unexpected kind returns view signals rather than failing.
        switch (this.kind) {
            case 0:
                return this.owner.getClickSignals(this.context, this.label, this.view, this.activity);
            default:
                return this.owner.getViewSignals(this.context, this.label, this.view, this.activity);
        }
    }
}
