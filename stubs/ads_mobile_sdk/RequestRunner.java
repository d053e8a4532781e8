// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.RequestRunner (not served); only the members this project calls.
package ads_mobile_sdk;

public class RequestRunner {
    public Object run(ads_mobile_sdk.RequestSpec p0) { return null; }
}
