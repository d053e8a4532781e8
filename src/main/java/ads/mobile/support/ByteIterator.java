/*
 * An Iterator that also offers nextByte, which returns the next element as a primitive byte.
 */
package ads.mobile.support;

import java.util.Iterator;

public interface ByteIterator extends Iterator {

    byte nextByte();
}
