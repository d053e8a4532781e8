// Stand-in for the ad SDK's internal type x9_2, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class x9_2 {
    public static Object a;
}
