// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.t83 (not served); only the members this project calls.
package ads_mobile_sdk;

public class t83 {
    public static void a(Integer p0, Runnable p1) {}
}
