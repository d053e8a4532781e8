// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ValueProcessor (not served); only the members this project calls.
package ads_mobile_sdk;

public class ValueProcessor {
    public Object process(Object p0) { return null; }
}
