// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.l12 (not served); only the members this project calls.
package ads_mobile_sdk;

public class l12 implements ads.mobile.support.lf {
    public l12(com.google.android.gms.ads.mediation.MediationAdapter p0) {}
}
