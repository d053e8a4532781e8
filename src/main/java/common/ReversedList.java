/*
 * Read-only view showing another ImmutableList in reverse, mapping index i to size minus 1 minus i
 * without copying; reversing it again returns the wrapped list itself.
 */
package common;

import com.google.common.base.Preconditions;

public final class ReversedList extends ImmutableList {
    public final transient ImmutableList original;

    public ReversedList(ImmutableList list) {
        this.original = list;
    }

    @Override
    public final boolean contains(Object object) {
        return original.contains(object);
    }

    @Override
    public final ImmutableList reverse() {
        return original;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, original.size());
        // On a 5-element list, subList(1, 3) becomes original.subList(2, 4) reversed, giving
        // original elements 3 and 2.
        return original.subList(original.size() - toIndex, original.size() - fromIndex).reverse();
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, original.size());
        return original.get(original.size() - 1 - index);
    }

    @Override
    public final int indexOf(Object object) {
        // The first match in reverse order is the last match in the original, so the two index
        // searches swap.
        int index = original.lastIndexOf(object);
        return (index >= 0) ? original.size() - 1 - index : -1;
    }

    @Override
    public final int lastIndexOf(Object object) {
        int index = original.indexOf(object);
        return (index >= 0) ? original.size() - 1 - index : -1;
    }

    @Override
    public final int size() {
        return original.size();
    }
}
