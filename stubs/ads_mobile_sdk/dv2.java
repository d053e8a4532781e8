// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.dv2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class dv2 {
    public dv2(ads_mobile_sdk.iv2 p0) {}
}
