// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.AdRequestTask (not served); only the members this project calls.
package ads_mobile_sdk;

public class AdRequestTask {
    public AdRequestTask(ads.mobile.support.RequestOwner p0, ads_mobile_sdk.Settings p1, ads_mobile_sdk.Policy p2, kotlinx.coroutines.CoroutineScope p3, ads_mobile_sdk.NetworkMonitor p4, ads_mobile_sdk.BucketOptimizer p5, ads_mobile_sdk.ConfigStore p6, adsapi.FailureListener p7, ads_mobile_sdk.StatsCallback p8, long p9, int p10, ads_mobile_sdk.AdRequest p11, ads_mobile_sdk.ConnectivityMonitor p12, ads_mobile_sdk.AdBundle p13, String p14, ads_mobile_sdk.Callbacks p15) {}
}
