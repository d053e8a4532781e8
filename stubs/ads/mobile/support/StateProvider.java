// Stand-in for the ad SDK's internal type StateProvider, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class StateProvider {
    public ads_mobile_sdk.FieldState resolveState(Object p0) { return null; }
}
