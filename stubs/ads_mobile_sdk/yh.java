// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.yh (not served); only the members this project calls.
package ads_mobile_sdk;

public class yh extends ads.mobile.support.ActionData {
    public static void a(ads_mobile_sdk.wr2 p0, ads_mobile_sdk.yh p1) {}
}
