// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.zu0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class zu0 {
    public zu0(ads.mobile.support.AdStateHolder p0, ads.mobile.support.AdWebViewClient p1, android.webkit.WebResourceRequest p2, Object p3) {}
}
