// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.SignalSource (not served); only the members this project calls.
package ads_mobile_sdk;

public class SignalSource {
    public Object collectPrimary(android.content.Context p0, String p1, android.view.View p2, android.app.Activity p3) { return null; }
    public Object collectSecondary(android.content.Context p0, String p1, android.view.View p2, android.app.Activity p3) { return null; }
    public FutureSupport.FutureResult load(Boolean p0) { return null; }
}
