/*
 * One FutureTransform class serving three targets, picked by kind at construction; owner and
 * argument are stored as Object and cast in apply, so a kind that does not match their real types
 * fails with ClassCastException on first use.
 */
package ads.mobile.support;

import ads_mobile_sdk.AdRequestStage;
import ads_mobile_sdk.ContextLoader;
import ads_mobile_sdk.RequestState;

import android.content.Context;

import java.util.List;

import FutureSupport.FutureResult;
import FutureSupport.FutureTransform;

public final class ApplyDispatcher implements FutureTransform {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ApplyDispatcher(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final FutureResult apply(Object obj) {
        // Kinds 0 and 1 call AdRequestStage with a RequestState, kind 0 passing the input as a
        // List and kind 1 as Void; every other kind, not only 2, calls ContextLoader.load.
        switch (this.kind) {
            case 0:
                return ((AdRequestStage) this.owner).processAll((RequestState) this.argument, (List) obj);
            case 1:
                return ((AdRequestStage) this.owner).process((RequestState) this.argument, (Void) obj);
            default:
                return ((ContextLoader) this.owner).load((Context) this.argument, (Void) obj);
        }
    }
}
