// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.AdRequestStage (not served); only the members this project calls.
package ads_mobile_sdk;

public class AdRequestStage {
    public FutureSupport.FutureResult processAll(ads_mobile_sdk.RequestState p0, java.util.List p1) { return null; }
    public FutureSupport.FutureResult process(ads_mobile_sdk.RequestState p0, Void p1) { return null; }
}
