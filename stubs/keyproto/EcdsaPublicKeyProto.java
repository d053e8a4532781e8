// Stand-in for Tink's EcdsaPublicKey proto (renamed here); only the members this project calls.
package keyproto;

import com.google.crypto.tink.shaded.protobuf.d0_2;
import com.google.crypto.tink.shaded.protobuf.g_2;
import com.google.crypto.tink.shaded.protobuf.h;
import com.google.crypto.tink.shaded.protobuf.p_2;

public final class EcdsaPublicKeyProto {
    public static EcdsaPublicKeyProto parseFrom(h data, p_2 registry) throws d0_2 {
        // Always throws here; Tink's generated proto decodes the bytes.
        throw new d0_2("Proto parsing is not available");
    }

    public int getVersion() {
        return 0;
    }

    public EcdsaParams getParams() {
        return new EcdsaParams();
    }

    public g_2 getX() {
        return g_2.EMPTY;
    }

    public g_2 getY() {
        return g_2.EMPTY;
    }

    public g_2 e() {
        return g_2.EMPTY;
    }
}
