/*
 * Immutable list over the first length slots of an array, which may be longer; the array is
 * exposed as the internal array starting at 0, so sublists and copies work from it directly.
 */
package common;

import com.google.common.base.Preconditions;

import java.util.Objects;

/**
 * An {@code ImmutableList} backed by an array.
 */
public final class RegularImmutableList<T> extends ImmutableList<T> {
    public final static RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);

    public final transient Object[] array;
    public final transient int length;

    public RegularImmutableList(int length, Object[] array) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return array;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return length;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // dst must hold at least length slots; elements land at its start and the count copied is
        // returned.
        System.arraycopy(array, 0, dst, 0, length);
        return length;
    }

    @Override
    public final T get(int index) {
        Preconditions.checkElementIndex(index, length);
        // A null slot inside the range makes get throw NullPointerException.
        return (T)Objects.requireNonNull(array[index]);
    }

    @Override
    public final int size() {
        return length;
    }
}
