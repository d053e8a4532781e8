// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ih (not served); only the members this project calls.
package ads_mobile_sdk;

public class ih {
    public static void a(ads_mobile_sdk.qk1 p0, ads_mobile_sdk.ih p1) {}
}
