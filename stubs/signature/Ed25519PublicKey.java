// Stand-in for Tink's Ed25519PublicKey (renamed here); only the members this project calls.
package signature;

public final class Ed25519PublicKey extends keysupport.Key {
    public Ed25519Parameters parameters;
    public Integer idRequirement;
}
