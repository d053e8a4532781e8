/*
 * Plain er0 builder whose constructor forwards the default instance unchanged.
 */
package ads.mobile.support;

import ads_mobile_sdk.er0;
import ads_mobile_sdk.gr0;

public final class ProtoBuilderTc extends er0 {
    public ProtoBuilderTc(gr0 defaultInstance) {
        super(defaultInstance);
    }
}
