// Stand-in for Tink's shaded protobuf message builder (obfuscated v_2, not served under this name); only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

public class v_2 {
    public Object b;

    public v_2(Object instance) {
        this.b = instance;
    }

    public void e() {
    }

    public Object b() {
        return b;
    }
}
