// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.xw2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class xw2 {
    public static ads_mobile_sdk.xw2 r() { return null; }
}
