// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.EntryContainer (not served); only the members this project calls.
package ads_mobile_sdk;

public class EntryContainer {
    public static ads.mobile.support.GrowableList getEntries(ads_mobile_sdk.EntryContainer p0) { return null; }
    public static void setEntries(ads_mobile_sdk.EntryContainer p0, ads.mobile.support.GrowableList p1) {}
}
