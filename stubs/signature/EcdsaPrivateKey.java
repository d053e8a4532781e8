// Stand-in for Tink's EcdsaPrivateKey (renamed here); only the members this project calls.
package signature;

public final class EcdsaPrivateKey extends keysupport.Key {
    public EcdsaPublicKey publicKey;
    public builders.TaggedValue privateValue;

    @Override
    public Integer getIdRequirement() {
        return publicKey.idRequirement;
    }
}
