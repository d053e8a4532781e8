// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ks0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class ks0 {
    public static ads_mobile_sdk.ks0 q() { return null; }
}
