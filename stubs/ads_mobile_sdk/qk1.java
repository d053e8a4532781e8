// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.qk1 (not served); only the members this project calls.
package ads_mobile_sdk;

public class qk1 extends ads_mobile_sdk.b21 implements ads.mobile.support.lf {
    public qk1(com.google.android.gms.ads.mediation.Adapter p0) {}
}
