/*
 * Two-getter contract exposing a v21 configuration and an hh2 state.
 */
package ads.mobile.support;

import ads_mobile_sdk.hh2;
import ads_mobile_sdk.v21;

public interface ProviderPair {
    v21 getConfig();

    hh2 getState();
}
