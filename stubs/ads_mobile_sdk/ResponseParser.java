// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ResponseParser (not served); only the members this project calls.
package ads_mobile_sdk;

public class ResponseParser {
    public Object parse(ads_mobile_sdk.RequestConfig p0) { return null; }
    public static FutureSupport.FutureResult parseResponse(ads.mobile.support.AdResponse p0) { return null; }
}
