/*
 * Lets a byte iterator serve as a generic iterator: next returns nextByte as an Object, and remove
 * always throws UnsupportedOperationException.
 */
package ads.mobile.support;

public abstract class BaseIterator implements ByteIterator {
    @Override
    public final Object next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
