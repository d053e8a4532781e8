// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.bi1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class bi1 {
    public static void a(android.view.View p0, ads_mobile_sdk.nu0 p1, String p2, Object p3, int p4, ads_mobile_sdk.bi1 p5, android.view.WindowManager p6) {}
}
