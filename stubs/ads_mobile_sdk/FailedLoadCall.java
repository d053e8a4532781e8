// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.FailedLoadCall (not served); only the members this project calls.
package ads_mobile_sdk;

public class FailedLoadCall {
    public FailedLoadCall(String p0, String p1, Object p2, Object p3, ads_mobile_sdk.LoadError p4, adsapi.AdInfo p5) {}
}
