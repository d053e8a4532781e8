/*
 * Wraps a gr0 message in an er0 builder and adds no behaviour.
 */
package ads.mobile.support;

import ads_mobile_sdk.er0;
import ads_mobile_sdk.gr0;

public final class OptionsBuilder extends er0 {
    public OptionsBuilder(gr0 message) {
        super(message);
    }
}
