// Stand-in for Tink's obfuscated ECDSA parameters copy s6.a_2 (R8 copy, not reachable under this name); only the members this project calls.
package s6;

import java.security.spec.ECParameterSpec;

public class a_2 {
    public ECParameterSpec b;
}
