// Stand-in for the ad SDK's internal type ContentFilter, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class ContentFilter {
}
