// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ElementIterator (not served); only the members this project calls.
package ads_mobile_sdk;

public class ElementIterator implements java.util.Iterator {
    public ElementIterator(ads.mobile.support.RangeComparableList p0) {}
    public boolean hasNext() { return false; }
    public Object next() { throw new java.util.NoSuchElementException(); }
}
