// Stand-in for the ad SDK's internal type x0_2, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public interface x0_2 {
    default Object a(int p0) { return null; }
}
