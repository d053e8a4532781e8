/*
 * Sorted map whose put casts each key to Comparable before storing it via putEntry. A key that is
 * not Comparable raises ClassCastException.
 */
package ads.mobile.support;

import ads_mobile_sdk.SortedEntryMap;

public final class ComparableMap extends SortedEntryMap {
    @Override
    public final Object put(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        return putEntry(comparable, obj2);
    }
}
