// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.om1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class om1 {
    public static void a(ads_mobile_sdk.pm1 p0, ads_mobile_sdk.nu0 p1, android.content.DialogInterface p2, int p3) {}
}
