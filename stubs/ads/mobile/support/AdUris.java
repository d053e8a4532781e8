// Stand-in for the ad SDK's internal type AdUris, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class AdUris {
    public static boolean shouldHandleInline(android.net.Uri p0) { return false; }
}
