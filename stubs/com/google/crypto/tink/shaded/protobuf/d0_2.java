// Stand-in for Tink's shaded protobuf InvalidProtocolBufferException (obfuscated d0_2, not served under this name); only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class d0_2 extends IOException {
    public d0_2(String message) {
        super(message);
    }
}
