// Stand-in for Tink's projective point as R8 renamed it (q6.d_2): a private class inside Tink's EllipticCurvesUtil; only the members this project calls.
package q6;

import java.math.BigInteger;

public class d_2 {
    public BigInteger a = BigInteger.ZERO;
    public BigInteger b = BigInteger.ZERO;
    public BigInteger c = BigInteger.ZERO;
}
