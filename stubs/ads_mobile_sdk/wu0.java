// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.wu0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class wu0 {
    public Object c;
    public static settings.FlagSettings f;
    public ads.mobile.support.AdStateHolder n;
    public wu0(ads.mobile.support.WebViewOwner p0, ads_mobile_sdk.nu0 p1, kotlinx.coroutines.CoroutineScope p2, ads_mobile_sdk.qt0 p3, ads_mobile_sdk.e6_2 p4, ads_mobile_sdk.so0 p5) {}
    public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView p0, android.webkit.WebResourceRequest p1) { return null; }
}
