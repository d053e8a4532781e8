// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.eo (not served); only the members this project calls.
package ads_mobile_sdk;

public class eo {
    public eo(String p0, ads_mobile_sdk.h1_2 p1, ads_mobile_sdk.qv p2, ads_mobile_sdk.ja3 p3, java.util.Optional p4, ads_mobile_sdk.e2_2 p5, ads_mobile_sdk.uf0 p6, ads.mobile.support.CacheStore p7, ads_mobile_sdk.x82 p8, ads_mobile_sdk.us2 p9, ads_mobile_sdk.a92 p10) {}
}
