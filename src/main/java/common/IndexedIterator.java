/*
 * Bidirectional read-only cursor over an ImmutableList that moves an index between 0 and the list
 * size captured at construction. next reads at index and then advances, while previous steps back
 * and then reads, so alternating next and previous returns the same element.
 */
package common;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * An {@link java.util.Iterator} that tracks its current position in a list.
 */
public final class IndexedIterator<T extends Object> extends BaseIterator<T> implements ListIterator<T> {
    public final int end; // The limit of the iterator
    public int index;
    public final ImmutableList<?> list;

    /**
     * start may equal size, which puts the cursor past the last element; for a 3-element list and
     * start 3, hasNext is false and previous returns element 2.
     */
    public IndexedIterator(ImmutableList<?> list, int start) {
        super(0);
        var size = list.size();
        if (start < 0 || start > size) {
            throw new IndexOutOfBoundsException(GuavaChecks.badPositionIndex(start, "index", size));
        }
        this.end = size;
        this.index = start;
        this.list = list;
    }

    public final T elementAt(int index) {
        return (T)list.get(index);
    }

    @Override
    public final void add(T e) {
        // Adding and replacing throw, as remove does in BaseIterator.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return index < end;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(index++);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--index);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return index - 1;
    }

    @Override
    public final void set(T e) {
        throw new UnsupportedOperationException();
    }
}
