// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.fn2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class fn2 extends org.chromium.net.UploadDataProvider {
    public fn2(long p0, requests.UploadRequest p1) {}
}
