// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ContextLoader (not served); only the members this project calls.
package ads_mobile_sdk;

public class ContextLoader {
    public FutureSupport.FutureResult load(android.content.Context p0, Void p1) { return null; }
}
