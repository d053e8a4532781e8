// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ia1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class ia1 {
    public ia1(Object p0, ads_mobile_sdk.pa1 p1, Object p2) {}
}
