// Stand-in for Tink's EcdsaPublicKey.Builder (renamed here); only the members this project calls.
package builders;

import java.security.spec.ECPoint;

import signature.EcdsaParameters;
import signature.EcdsaPublicKey;

public final class PublicKeyBuilder {
    public final int kind;
    public ECPoint point;
    public Integer idRequirement;
    public EcdsaParameters parameters;

    public PublicKeyBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Tink throws on missing fields or an off-curve point; this stub never checks.
     */
    public EcdsaPublicKey build() {
        EcdsaPublicKey key = new EcdsaPublicKey();
        key.parameters = parameters;
        key.point = point;
        key.idRequirement = idRequirement;
        return key;
    }
}
