// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.SignalCollector (not served); only the members this project calls.
package ads_mobile_sdk;

public class SignalCollector {
    public Object collect(android.content.Context p0) { return null; }
}
