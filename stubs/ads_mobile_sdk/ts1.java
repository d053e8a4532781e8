// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ts1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class ts1 {
    public static void a(ads_mobile_sdk.ts1 p0) {}
    public static void a(ads_mobile_sdk.ts1 p0, String p1) {}
}
