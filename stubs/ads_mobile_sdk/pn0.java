// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.pn0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class pn0 extends ads_mobile_sdk.gr0 {
    public static ads_mobile_sdk.er0 y() { return null; }
    public static int b(ads_mobile_sdk.pn0 p0) { return 0; }
    public static void w(ads_mobile_sdk.pn0 p0) {}
    public static void s(ads_mobile_sdk.pn0 p0, int p1) {}
}
