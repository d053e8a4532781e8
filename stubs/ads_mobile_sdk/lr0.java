// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.lr0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class lr0 {
    public lr0(android.content.Context p0, android.content.Context p1, Object p2) {}
    public Object invoke() { return null; }
}
