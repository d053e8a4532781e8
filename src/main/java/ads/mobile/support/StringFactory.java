/*
 * Provider that builds one object per get() call, chosen by the kind fixed at construction. Kind 1
 * returns a constant string, and kinds 0 and 2 to 9 each create a new object. Any other kind,
 * negative values included, creates a new EventGate.
 */
package ads.mobile.support;

import ads_mobile_sdk.BuildDetails;
import ads_mobile_sdk.BuildInfo;
import ads_mobile_sdk.ExperimentFlags;
import ads_mobile_sdk.NetworkMonitor;
import ads_mobile_sdk.OptionsStore;
import ads_mobile_sdk.TokenStore;
import ads_mobile_sdk.UsageTracker;
import ads_mobile_sdk.WorkScheduler;

public final class StringFactory implements MarkerInterfaceV6 {
    /**
     * Chosen once; e.g. StringFactory(7) yields a new EmptySensorHolder on every get().
     */
    public final int kind;

    public StringFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new StateBuffer();
            case 1:
                // reading the field makes sure BuildInfo is initialised
                BuildDetails details = BuildInfo.DETAILS;
                return "0.24.0";
            case 2:
                return new UsageTracker();
            case 3:
                return new NetworkMonitor();
            case 4:
                return new OptionsStore();
            case 5:
                return new ContentFilter();
            case 6:
                return new TokenStore();
            case 7:
                return new EmptySensorHolder();
            case 8:
                return new WorkScheduler();
            case 9:
                return new ExperimentFlags();
            default:
                return new EventGate();
        }
    }
}
