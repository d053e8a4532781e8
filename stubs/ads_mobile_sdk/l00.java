// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.l00 (not served); only the members this project calls.
package ads_mobile_sdk;

public class l00 {
    public static void a(ads_mobile_sdk.us2 p0, android.view.View p1) {}
}
