// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.c53 (not served); only the members this project calls.
package ads_mobile_sdk;

public class c53 {
    public Object e() { return null; }
    public Object d() { return null; }
    public Object b(ads_mobile_sdk.df2 p0, byte[] p1) { return null; }
}
