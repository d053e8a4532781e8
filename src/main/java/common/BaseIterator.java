/*
 * Base class for read-only iterators: remove always throws UnsupportedOperationException whatever
 * kind holds, and kind is only stored for subclasses to read.
 */
package common;

import java.util.Iterator;

/**
 * Base for read-only iterators; removal is not supported.
 */
public abstract class BaseIterator<T> implements Iterator<T> {
    public final int kind;

    public BaseIterator(int kind) {
        this.kind = kind;
    }

    @Override public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
