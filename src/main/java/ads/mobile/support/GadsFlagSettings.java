/*
 * Reads two settings through co.a, each keyed by a flag name with a fallback. The load timeout
 * falls back to a value FlagParser builds from 60 SECONDS and is read from FlagSettings.value. The
 * experiment id falls back to an empty string.
 */
package ads.mobile.support;

import ads_mobile_sdk.co;

import settings.FlagSettings;
import settings.TimeUnitHolder;

public final class GadsFlagSettings extends co {

    public final long getLoadTimeoutMillis() {
        int defaultValue = FlagSettings.defaultFlag;
        Object defaultTimeout = FlagParser.parseTime(60, TimeUnitHolder.SECONDS, "gads:js_eng_full_load:timeout_millis");
        return ((FlagSettings) a("gads:js_eng_full_load:timeout_millis", defaultTimeout, j)).value;
    }

    public final String getExperimentId() {
        return (String) a("gads:sdk_core_constants:experiment_id", "", o);
    }

    public GadsFlagSettings(ConfigSource source) {
        super(source);
    }
}
