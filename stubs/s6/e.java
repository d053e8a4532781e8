// Stand-in for Tink's obfuscated ECDSA public key copy s6.e (R8 copy, not reachable under this name); only the members this project calls.
package s6;

import java.security.spec.ECPoint;

public class e {
    public c_2 c;
    public ECPoint d;
}
