// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.d_2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class d_2 {
    public java.util.HashMap a;
    public d_2(int p0) { a = new java.util.HashMap(p0); }
}
