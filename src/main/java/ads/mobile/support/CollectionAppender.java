/*
 * Appends elements to an ElementList all or nothing with respect to nulls: if any element is null,
 * the elements added during that call are removed before NullPointerException is thrown, leaving
 * the list at its starting size. A BulkAppendList source is the exception, added in bulk without
 * the null check.
 */
package ads.mobile.support;

import ads_mobile_sdk.GrowableList;
import ads_mobile_sdk.NullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class CollectionAppender implements Cloneable {

    /** Appends every element; on a null element the appended tail is removed and an NPE thrown. */
    public static void addAllNonNull(Iterable iterable, ElementList elements) {
        NullChecks.checkNotNull(iterable);
        // A BulkAppendList source goes through one addAll and skips the per-element null checks
        // below.
        if (iterable instanceof BulkAppendList) {
            elements.addAll((Collection) iterable);
            return;
        }
        if (iterable instanceof Collection) {
            int growth = ((Collection) iterable).size();
            // Pre-sizing happens only when the source is a Collection and the target is an
            // ArrayList or GrowableList, reserving room for all new elements at once.
            if (elements instanceof ArrayList) {
                ((ArrayList) elements).ensureCapacity(elements.size() + growth);
            } else if (elements instanceof GrowableList) {
                ((GrowableList) elements).ensureCapacity(elements.size() + growth);
            }
        }
        // Remembered so that a null found later can roll the list back to this size.
        int initialSize = elements.size();

        // Random-access lists are walked by index instead of through an iterator.
        if (iterable instanceof List && iterable instanceof RandomAccess) {
            List list = (List) iterable;
            for (int i = 0, size = list.size(); i < size; i++) {
                Object element = list.get(i);
                if (element == null) {
                    removeTailAndThrow(initialSize, elements);
                }
                elements.add(element);
            }
            return;
        }
        for (Object element : iterable) {
            if (element == null) {
                removeTailAndThrow(initialSize, elements);
            }
            elements.add(element);
        }
    }

    /**
     * Always throws. Example: start size 3, two elements added, then a null: size is 5, the
     * message names index 2, and indices 4 then 3 are removed from the end.
     */
    public static void removeTailAndThrow(int initialSize, ElementList elements) {
        String errorMessage =
                "Element at index " + (elements.size() - initialSize) + " is null.";
        for (int i = elements.size() - 1; i >= initialSize; i--) {
            elements.remove(i);
        }
        throw new NullPointerException(errorMessage);
    }
}
