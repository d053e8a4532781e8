// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.of1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class of1 {
    public of1(ads_mobile_sdk.fr2 p0, ads_mobile_sdk.ja3 p1, ads_mobile_sdk.qt0 p2, kotlinx.coroutines.CoroutineScope p3, ads_mobile_sdk.so0 p4) {}
}
