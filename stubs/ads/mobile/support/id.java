// Stand-in for the ad SDK's internal type id, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class id {
    public static Object substitute(adapters.AdapterData p0, String p1) { return null; }
}
