// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ResourceLoadTask (not served); only the members this project calls.
package ads_mobile_sdk;

public class ResourceLoadTask {
    public ResourceLoadTask(ads.mobile.support.ResourceLoadingWebClient p0, String p1, Object p2) {}
}
