// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ae (not served); only the members this project calls.
package ads_mobile_sdk;

public class ae {
    public static int b(ads_mobile_sdk.ae p0) { return 0; }
    public static void r(ads_mobile_sdk.ae p0, ads_mobile_sdk.lq p1) {}
    public static void s(ads_mobile_sdk.ae p0, ads_mobile_sdk.lq p1) {}
    public static void q(ads_mobile_sdk.ae p0, int p1) {}
}
