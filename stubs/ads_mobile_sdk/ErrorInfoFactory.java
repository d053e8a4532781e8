// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ErrorInfoFactory (not served); only the members this project calls.
package ads_mobile_sdk;

public class ErrorInfoFactory {
    public static ads_mobile_sdk.ErrorInfoBuilder newBuilder() { return null; }
}
