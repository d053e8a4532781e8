// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.pk0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class pk0 {
    public static int b(ads_mobile_sdk.pk0 p0) { return 0; }
    public static void t(ads_mobile_sdk.pk0 p0, Object p1) {}
    public static void q(ads_mobile_sdk.pk0 p0, int p1) {}
}
