// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.CollectionWrapper (not served); only the members this project calls.
package ads_mobile_sdk;

public class CollectionWrapper extends java.util.AbstractCollection {
    public CollectionWrapper(java.util.Collection p0) {}
    public java.util.Iterator iterator() { return java.util.Collections.emptyIterator(); }
    public int size() { return 0; }
}
