// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.SortedEntryMap (not served); only the members this project calls.
package ads_mobile_sdk;

public class SortedEntryMap {
    public Object put(Object p0, Object p1) { return null; }
    public Object putEntry(Comparable p0, Object p1) { return null; }
}
