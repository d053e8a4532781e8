// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.nd2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class nd2 {
    public ads_mobile_sdk.iv2 a;
    public static ads_mobile_sdk.nd2 c;
    public void a(String p0) {}
}
