/*
 * er0 subclass that only forwards its gr0 source to er0's constructor.
 */
package ads.mobile.support;

import ads_mobile_sdk.er0;
import ads_mobile_sdk.gr0;

public final class ResultHolderY extends er0 {

    public ResultHolderY(gr0 source) {
        super(source);
    }
}
