// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.kj1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class kj1 {
    public kj1(Object p0, Object p1, Object p2) {}
}
