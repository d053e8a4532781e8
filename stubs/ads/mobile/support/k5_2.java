// Stand-in for the ad SDK's internal type k5_2, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class k5_2 {
    public static int c(int p0, int p1, int p2, int p3) { return 0; }
}
