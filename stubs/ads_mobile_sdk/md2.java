// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.md2 (not served); only the members this project calls.
package ads_mobile_sdk;

public abstract class md2 extends ads.mobile.support.DetachBinderStub {
    public ads_mobile_sdk.nd2 a;
    public md2(String p0) { super(p0); }
}
