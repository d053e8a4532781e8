// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.LaunchBlock (not served); only the members this project calls.
package ads_mobile_sdk;

public class LaunchBlock {
    public LaunchBlock(ads_mobile_sdk.FailedLoadCall p0, Object p1) {}
    public LaunchBlock(ads_mobile_sdk.LoadedCall p0, Object p1) {}
}
