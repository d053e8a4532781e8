// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.wr2 (not served); only the members this project calls.
package ads_mobile_sdk;

public class wr2 extends ads_mobile_sdk.b21 implements ads.mobile.support.lf {
    public wr2(com.google.android.gms.ads.mediation.rtb.RtbAdapter p0) {}
}
