// Stand-in for Guava's ImmutableList base (its constructors are package-private in the served jar); only the members this project calls.
package common;

import com.google.common.base.Preconditions;

import java.util.AbstractList;

public abstract class ImmutableList<E> extends AbstractList<E> {
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** Copies the elements to the start of dst and returns how many were copied. */
    public int copyIntoArray(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    public ImmutableList<E> reverse() {
        return size() <= 1 ? this : new ReversedList(this);
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        return new SubList<>(this, fromIndex, toIndex - fromIndex);
    }
}
