// Stand-in for Tink's ECDSA curve parameters as R8 renamed them (s6.a_2, fields private in the real class); only the members this project calls.
package s6;

import java.security.spec.ECParameterSpec;

public class a_2 {
    public ECParameterSpec b;
}
