/*
 * A future transform whose kind, fixed at construction, picks the k43.a overload: kind 0 casts the
 * input to List, and any other kind casts it to Void.
 */
package ads.mobile.support;

import ads_mobile_sdk.df2;
import ads_mobile_sdk.k43;

import java.util.List;

import futures.FutureResult;
import futures.FutureTransform;

public final class FunctionMapper implements FutureTransform {
    public final int kind;
    public final k43 resolver;
    public final df2 request;

    public FunctionMapper(k43 resolver, df2 request, int kind) {
        this.kind = kind;
        this.resolver = resolver;
        this.request = request;
    }

    @Override
    public final FutureResult apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.resolver.a(this.request, (List) obj);
            default:
                // Void has no instances, so here the input must be null or the cast throws
                // ClassCastException.
                return this.resolver.a(this.request, (Void) obj);
        }
    }
}
