// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.er0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class er0 {
    public Object b_3;
    public er0(ads_mobile_sdk.gr0 p0) {}
    public void b() {}
    public ads_mobile_sdk.gr0 a() { return null; }
}
