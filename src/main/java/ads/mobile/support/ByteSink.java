/*
 * Abstract sink for a byte-array slice; a write may throw IOException.
 */
package ads.mobile.support;

public abstract class ByteSink {

    public abstract void write(byte[] data, int offset, int length) throws java.io.IOException;
}
