// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ln (not served); only the members this project calls.
package ads_mobile_sdk;

public class ln {
    public ln(android.content.Context p0, ads_mobile_sdk.bo0 p1, ads_mobile_sdk.yt2 p2, ads_mobile_sdk.bj p3) {}
}
