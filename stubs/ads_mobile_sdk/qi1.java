// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.qi1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class qi1 {
    public void a(int p0, long p1, Throwable p2, Object p3) {}
}
