// Stand-in for Tink's EcdsaPublicKey as R8 renamed it (s6.e, with its fields made public by R8; the real fields are private); only the members this project calls.
package s6;

import java.security.spec.ECPoint;

public class e {
    public c_2 c;
    public ECPoint d;
}
