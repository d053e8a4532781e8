// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.SignalHelper (not served); only the members this project calls.
package ads_mobile_sdk;

public class SignalHelper {
    public Object getClickSignals(android.content.Context p0, String p1, android.view.View p2, android.app.Activity p3) { return null; }
    public Object getViewSignals(android.content.Context p0, String p1, android.view.View p2, android.app.Activity p3) { return null; }
    public Object collectSignals(android.content.Context p0) { return null; }
    public Object encode(byte[] p0) { return null; }
    public Object decode(byte[] p0) { return null; }
}
