/*
 * Adds nothing to er0; its constructor just forwards the default instance.
 */
package ads.mobile.support;

import ads_mobile_sdk.er0;
import ads_mobile_sdk.gr0;

public final class ProtoBuilderV2 extends er0 {
    public ProtoBuilderV2(gr0 defaultInstance) {
        super(defaultInstance);
    }
}
