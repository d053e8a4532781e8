// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.LoadedCall (not served); only the members this project calls.
package ads_mobile_sdk;

public class LoadedCall {
    public LoadedCall(String p0, String p1, Object p2, Object p3, ads_mobile_sdk.AdBundle p4, ads_mobile_sdk.AdRequest p5, adsapi.AdInfo p6) {}
}
