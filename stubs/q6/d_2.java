// Stand-in for Tink's obfuscated projective point copy q6.d_2 (R8 copy, not reachable under this name); only the members this project calls.
package q6;

import java.math.BigInteger;

public class d_2 {
    public BigInteger a = BigInteger.ZERO;
    public BigInteger b = BigInteger.ZERO;
    public BigInteger c = BigInteger.ZERO;
}
