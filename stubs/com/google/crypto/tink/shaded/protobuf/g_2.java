// Stand-in for Tink's shaded protobuf ByteString (obfuscated g_2, not served under this name); only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

public class g_2 {
    public static final g_2 EMPTY = new h(new byte[0]);

    public byte[] f() {
        return new byte[0];
    }
}
