// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.xu0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class xu0 {
    public xu0(ads.mobile.support.AdWebViewClient p0, android.net.Uri p1, android.webkit.WebResourceRequest p2, Object p3) {}
}
