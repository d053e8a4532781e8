/*
 * Window of length elements starting at offset in a parent ImmutableList, sharing its storage
 * rather than copying.
 */
package common;

import com.google.common.base.Preconditions;

/**
 * An {@link ImmutableList} containing a sublist of elements of another
 * {@link ImmutableList}.
 */
public final class SubList<E extends Object> extends ImmutableList<E> {
    public final transient int offset;
    public final transient int length;
    public final ImmutableList<E> list;

    public SubList(ImmutableList<E> list, int start, int length) {
        this.list = list;
        // The constructor does no bounds check; start and length must lie inside list.
        this.offset = start;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return list.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        // Adding the parent's own start keeps nested windows pointing at the right slots of the
        // shared array.
        return list.internalArrayStart() + offset;
    }

    @Override
    public final int internalArrayEnd() {
        return list.internalArrayStart() + offset + length;
    }

    @Override
    public final ImmutableList<E> subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
        // Bounds shift by offset and the parent is sliced, so the result is cut from the parent
        // rather than from this view.
        return list.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final E get(int index) {
        Preconditions.checkElementIndex(index, length);
        return list.get(index + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
