// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.InlineResourceTask (not served); only the members this project calls.
package ads_mobile_sdk;

public class InlineResourceTask {
    public InlineResourceTask(ads.mobile.support.ResourceLoadingWebClient p0, android.net.Uri p1, Object p2) {}
}
