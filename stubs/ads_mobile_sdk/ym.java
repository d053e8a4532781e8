// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ym (not served); only the members this project calls.
package ads_mobile_sdk;

public class ym {
    public ym(ads.mobile.support.gh p0, ads_mobile_sdk.s60 p1, ads_mobile_sdk.ih3 p2, kotlinx.coroutines.CoroutineScope p3, ads_mobile_sdk.mx0 p4, ads_mobile_sdk.zi p5, ads_mobile_sdk.ja3 p6, l5.n_2 p7, ads_mobile_sdk.mo2 p8, long p9, int p10, ads_mobile_sdk.h1_2 p11, ads_mobile_sdk.qv p12, ads_mobile_sdk.bv2 p13, String p14, ads_mobile_sdk.a92 p15) {}
}
