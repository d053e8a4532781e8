// Stand-in for Tink's EcdsaPrivateKey.Builder (renamed here); only the members this project calls.
package builders;

import signature.EcdsaPrivateKey;
import signature.EcdsaPublicKey;

public final class PrivateKeyBuilder {
    public final int kind;
    public TaggedValue privateValue;
    public EcdsaPublicKey publicKey;

    public PrivateKeyBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Skips Tink's checks: Tink throws GeneralSecurityException on missing or mismatched values.
     */
    public EcdsaPrivateKey build() {
        EcdsaPrivateKey key = new EcdsaPrivateKey();
        key.publicKey = publicKey;
        key.privateValue = privateValue;
        return key;
    }
}
