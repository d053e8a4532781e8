// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.pa1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class pa1 {
    public <T> T a(kotlin.jvm.functions.Function1 p0) { return null; }
}
