// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.lc0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class lc0 {
    public ads.mobile.support.gh i;
    public lc0(ads_mobile_sdk.ga0 p0, Object p1, Object p2, ads_mobile_sdk.mo2 p3, Boolean p4, Boolean p5) {}
}
