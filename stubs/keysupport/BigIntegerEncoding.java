// Stand-in for Tink's BigIntegerEncoding (renamed here); only the members this project calls.
package keysupport;

import java.math.BigInteger;

public final class BigIntegerEncoding {
    /**
     * Oversized values lose high bytes here; Tink throws instead.
     */
    public static byte[] toBigEndianBytes(BigInteger value, int length) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[length];
        int n = Math.min(raw.length, length);
        System.arraycopy(raw, raw.length - n, out, length - n, n);
        return out;
    }

    public static BigInteger fromUnsignedBytes(byte[] bytes) {
        return new BigInteger(1, bytes);
    }
}
