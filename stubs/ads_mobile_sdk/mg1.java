// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.mg1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class mg1 {
    public static int b(ads_mobile_sdk.mg1 p0) { return 0; }
    public static void s(ads_mobile_sdk.mg1 p0, ads_mobile_sdk.lq p1) {}
    public static void r(ads_mobile_sdk.mg1 p0, ads_mobile_sdk.lq p1) {}
    public static void q(ads_mobile_sdk.mg1 p0, int p1) {}
}
