// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.el3 (not served); only the members this project calls.
package ads_mobile_sdk;

public class el3 {
    public el3(long p0) {}
}
