/*
 * Single-method contract that produces a byte array from the length bytes of data that start at
 * offset.
 */
package ads.mobile.support;

public interface ByteTransform {
    byte[] transform(byte[] data, int offset, int length);
}
