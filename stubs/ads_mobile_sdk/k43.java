// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.k43 (not served); only the members this project calls.
package ads_mobile_sdk;

public class k43 {
    public futures.FutureResult a(ads_mobile_sdk.df2 p0, java.util.List p1) { return null; }
    public futures.FutureResult a(ads_mobile_sdk.df2 p0, Void p1) { return null; }
}
