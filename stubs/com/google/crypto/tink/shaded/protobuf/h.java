// Stand-in for Tink's shaded protobuf literal ByteString (obfuscated h, not served under this name); only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

public final class h extends g_2 {
    public final byte[] bytes;

    public h(byte[] bytes) {
        this.bytes = bytes;
    }

    public static g_2 d(byte[] data, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        return new h(copy);
    }

    @Override
    public byte[] f() {
        return bytes.clone();
    }
}
