/*
 * Exposes nr0.a as a shared default constant for implementers.
 */
package ads.mobile.support;

import ads_mobile_sdk.nr0;

public interface ConfigHolder {

    public static final nr0 defaultConfig = nr0.a;
}
