// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.un2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class un2 {
    public void a(l5.c0_2 p0) {}
}
