// Stand-in for Tink's Ed25519Parameters (renamed here); only the members this project calls.
package signature;

public final class Ed25519Parameters {
    public Object variant;
}
