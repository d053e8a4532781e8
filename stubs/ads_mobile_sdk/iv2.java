// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.iv2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class iv2 {
    public void b(ads_mobile_sdk.dv2 p0) {}
}
