// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.co (not served); only the members this project calls.
package ads_mobile_sdk;

public class co {
    public static Object b_3;
    public Object j;
    public Object o;
    public co(ads.mobile.support.ConfigSource p0) {}
    public Object a(String p0, Object p1, Object p2) { return null; }
    public Object a(String p0, String p1, Object p2) { return null; }
}
