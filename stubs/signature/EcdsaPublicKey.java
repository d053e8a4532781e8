// Stand-in for Tink's EcdsaPublicKey (renamed here); only the members this project calls.
package signature;

import java.security.spec.ECPoint;

public final class EcdsaPublicKey extends keysupport.Key {
    public EcdsaParameters parameters;
    public ECPoint point;
    public Integer idRequirement;

    @Override
    public Integer getIdRequirement() {
        return idRequirement;
    }
}
