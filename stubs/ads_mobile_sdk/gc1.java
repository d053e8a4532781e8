// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.gc1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class gc1 {
    public gc1(ads_mobile_sdk.zi2 p0, app.storage.TimestampedRequest p1, Object p2) {}
}
