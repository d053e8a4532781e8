// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.e43 (not served); only the members this project calls.
package ads_mobile_sdk;

public class e43 {
    public Object a;
}
