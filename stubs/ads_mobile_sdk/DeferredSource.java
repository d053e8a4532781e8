// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.DeferredSource (not served); only the members this project calls.
package ads_mobile_sdk;

public class DeferredSource {
    public Object compute() { return null; }
    public Object computeDefault() { return null; }
}
