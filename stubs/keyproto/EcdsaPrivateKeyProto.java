// Stand-in for Tink's EcdsaPrivateKey proto (renamed here); only the members this project calls.
package keyproto;

import com.google.crypto.tink.shaded.protobuf.d0_2;
import com.google.crypto.tink.shaded.protobuf.g_2;
import com.google.crypto.tink.shaded.protobuf.h;
import com.google.crypto.tink.shaded.protobuf.p_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class EcdsaPrivateKeyProto {
    public EcdsaPublicKeyProto publicKey;
    public g_2 keyValue = g_2.EMPTY;

    public static v_2 newBuilder() {
        return new v_2(new EcdsaPrivateKeyProto());
    }

    public static void setPublicKey(EcdsaPrivateKeyProto proto, EcdsaPublicKeyProto publicKey) {
        proto.publicKey = publicKey;
    }

    public static void setKeyValue(EcdsaPrivateKeyProto proto, g_2 keyValue) {
        proto.keyValue = keyValue;
    }

    public static EcdsaPrivateKeyProto parseFrom(h data, p_2 registry) throws d0_2 {
        // Always throws here, unlike the generated Tink proto, which decodes the given bytes into
        // a key.
        throw new d0_2("Proto parsing is not available");
    }

    public int getVersion() {
        return 0;
    }

    public EcdsaPublicKeyProto getPublicKey() {
        return publicKey;
    }

    public g_2 getKeyValue() {
        return keyValue;
    }

    public g_2 e() {
        return g_2.EMPTY;
    }
}
