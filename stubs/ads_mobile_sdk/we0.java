// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.we0 (not served); only the members this project calls.
package ads_mobile_sdk;

public class we0 {
    public void writeToParcel(android.os.Parcel p0, int p1) {}
}
