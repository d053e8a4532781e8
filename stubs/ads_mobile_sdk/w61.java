// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.w61 (not served); only the members this project calls.
package ads_mobile_sdk;

public class w61 {
    public static ads_mobile_sdk.w61 a(java.util.Optional p0) { return null; }
}
