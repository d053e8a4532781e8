// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.f5_2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class f5_2 {
    public futures.FutureResult b(android.content.Context p0, String p1, android.view.View p2, android.app.Activity p3, Void p4) { return null; }
    public futures.FutureResult a(android.content.Context p0, String p1, android.view.View p2, android.app.Activity p3, Void p4) { return null; }
}
