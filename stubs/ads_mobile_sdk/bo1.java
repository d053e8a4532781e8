// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.bo1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class bo1 {
    public static void a(ads_mobile_sdk.bo1 p0, android.view.View p1) {}
}
