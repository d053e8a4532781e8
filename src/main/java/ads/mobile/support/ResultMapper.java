/*
 * Future transform that feeds the incoming value to a loader chosen by kind. Kind 0 casts it to
 * Boolean for SignalSource.load; any other kind casts it to Integer for CountedLoader.load, so a
 * mismatched value raises ClassCastException.
 */
package ads.mobile.support;

import ads_mobile_sdk.CountedLoader;
import ads_mobile_sdk.SignalSource;

import FutureSupport.FutureResult;
import FutureSupport.FutureTransform;

public final class ResultMapper implements FutureTransform {
    public final int kind;
    public final Object target;

    public ResultMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final FutureResult apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SignalSource) this.target).load((Boolean) obj);
            default:
                return ((CountedLoader) this.target).load((Integer) obj);
        }
    }
}
