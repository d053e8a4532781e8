// Stand-in for the ad SDK's internal type Strings, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class Strings {
    public static String concat(String p0, int p1) { return null; }
}
