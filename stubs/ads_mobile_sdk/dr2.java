// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.dr2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class dr2 extends ads.mobile.support.ActionData {
    public static void a(ads_mobile_sdk.wr2 p0, ads_mobile_sdk.dr2 p1) {}
}
