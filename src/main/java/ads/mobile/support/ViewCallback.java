/*
 * Future transform that captures an f5_2 owner together with a context, title, view and activity.
 * On apply it forwards them, plus the incoming value cast to Void, to owner.b for kind 0 or
 * owner.a for any other kind, and returns that call's FutureResult.
 */
package ads.mobile.support;

import ads_mobile_sdk.f5_2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import futures.FutureResult;
import futures.FutureTransform;

public final class ViewCallback implements FutureTransform {

    public final int kind;
    public final f5_2 owner;
    public final Context context;
    public final String title;
    public final View view;
    public final Activity activity;

    /**
     * kind comes last and is read only in apply, so the same captured fields serve both branches.
     */
    public ViewCallback(f5_2 owner, Context context, String title, View view, Activity activity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.title = title;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final FutureResult apply(Object unused) {
        switch (kind) {
            case 0: {
                final f5_2 owner = this.owner;
                final Context context = this.context;
                final String title = this.title;
                final View view = this.view;
                final Activity activity = this.activity;
                // The input is cast to Void, so it must be null; any non-null value fails the
                // cast.
                return owner.b(context, title, view, activity, (Void) unused);
            }
            default: {
                final f5_2 owner = this.owner;
                final Context context = this.context;
                final String title = this.title;
                final View view = this.view;
                final Activity activity = this.activity;
                return owner.a(context, title, view, activity, (Void) unused);
            }
        }
    }
}
