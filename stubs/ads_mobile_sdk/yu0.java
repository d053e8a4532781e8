// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.yu0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class yu0 {
    public yu0(ads.mobile.support.AdWebViewClient p0, android.webkit.WebResourceRequest p1, Object p2) {}
}
