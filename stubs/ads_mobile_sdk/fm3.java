// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.fm3 (not served); only the members this project calls.
package ads_mobile_sdk;

public class fm3 {
    public static ads_mobile_sdk.fm3 a(ads_mobile_sdk.el3 p0) { return null; }
}
