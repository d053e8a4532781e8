// Stand-in for Tink's shaded protobuf ExtensionRegistryLite (obfuscated p_2, not served under this name); only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

public final class p_2 {
    private static final p_2 EMPTY = new p_2();

    public static p_2 a() {
        return EMPTY;
    }
}
