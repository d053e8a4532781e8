/*
 * Final co subclass whose only addition is forwarding its source to co.
 */
package ads.mobile.support;

import ads_mobile_sdk.co;

public final class ConfigSettings extends co {

    public ConfigSettings(ConfigSource source) {
        super(source);
    }
}
