// Stand-in for the ad SDK's internal type AdStateHolder, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class AdStateHolder {
}
