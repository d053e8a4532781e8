// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.AdWebViewClient (not served); only the members this project calls.
package ads_mobile_sdk;

public class AdWebViewClient {
    public Object scope;
    public AdWebViewClient(ads.mobile.support.AdRequestParams p0, ads_mobile_sdk.AdHost p1, Object p2, ads_mobile_sdk.LoadCallback p3, ads_mobile_sdk.AdErrorSink p4, ads_mobile_sdk.AdLogger p5) {}
    public void onLoadResource(android.webkit.WebView p0, String p1) {}
}
