// Stand-in for Tink's Ed25519PublicKey proto (renamed here); only the members this project calls.
package keyproto;

import com.google.crypto.tink.shaded.protobuf.g_2;

public final class Ed25519PublicKeyProto {
    public g_2 e() {
        return g_2.EMPTY;
    }
}
