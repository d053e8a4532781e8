// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.t4_2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class t4_2 {
    public t4_2(String p0) {}
}
