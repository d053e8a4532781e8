/*
 * Reads a list field straight from an object's memory at the given offset. If that list is frozen,
 * it writes back a mutable copy, so later reads at that offset also get the mutable list.
 */
package ads.mobile.support;

import ads_mobile_sdk.BaseGrowableList;
import ads_mobile_sdk.MemoryAccess;
import ads_mobile_sdk.MemoryAccessor;

public final class MutableListAccess implements ListFieldAccess {
    public static GrowableList getMutableList(Object obj, long offset) {
        MemoryAccessor accessor = MemoryAccess.ACCESSOR;
        GrowableList list = (GrowableList) accessor.getObject(obj, offset);
        // a frozen list is replaced in place by a mutable copy
        if (!((BaseGrowableList) list).mutable) {
            int size = list.size();
            // Empty lists start at capacity 10 and others double, e.g. 6 entries give a copy with
            // capacity 12.
            list = list.withCapacity(size == 0 ? 10 : size * 2);
            accessor.putObject(offset, obj, list);
        }
        return list;
    }
}
