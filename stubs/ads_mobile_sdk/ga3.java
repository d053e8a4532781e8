// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ga3 (not served); only the members this project calls.
package ads_mobile_sdk;

public class ga3 {
    public ga3(Object p0, long p1, Object p2) {}
}
