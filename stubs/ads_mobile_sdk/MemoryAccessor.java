// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.MemoryAccessor (not served); only the members this project calls.
package ads_mobile_sdk;

public class MemoryAccessor {
    public Object getObject(Object p0, long p1) { return null; }
    public void putObject(long p0, Object p1, ads.mobile.support.GrowableList p2) {}
}
