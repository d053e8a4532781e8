// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ff1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class ff1 {
    public ff1(java.util.Map p0) {}
    public ff1(Object p0) {}
}
