// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.wp1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class wp1 {
    public static ads_mobile_sdk.wp1 NATIVE;
    public static ads_mobile_sdk.wp1[] values() { return null; }
}
