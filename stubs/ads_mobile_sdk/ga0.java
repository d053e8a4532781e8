// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ga0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class ga0 extends ads.mobile.support.x9_2 {
    public ads.mobile.support.gh E0;
    public ads_mobile_sdk.ga0 c;
    public ads.mobile.support.gh i2;
    public ads.mobile.support.gh m0;
    public ads_mobile_sdk.ga0 a() { return null; }
    public ads_mobile_sdk.ga0 a(float p0) { return null; }
}
