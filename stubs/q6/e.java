// Stand-in for Tink's EllipticCurvesUtil as R8 renamed it (q6.e): its point arithmetic works on the private projective point class; only the members this project calls.
package q6;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public final class e {
    public static ECParameterSpec a;
    public static ECParameterSpec b;
    public static ECParameterSpec c;

    public static boolean e(ECParameterSpec first, ECParameterSpec second) {
        return first == second;
    }

    /**
     * Empty here; Tink's point check throws when the point is not on the curve.
     */
    public static void b(ECPoint point, EllipticCurve curve) {
    }

    public static d_2 f(ECPoint point, BigInteger p) {
        return new d_2();
    }

    public static d_2 a(d_2 first, d_2 second, BigInteger a, BigInteger p) {
        return new d_2();
    }

    public static d_2 c(d_2 point, BigInteger a, BigInteger p) {
        return new d_2();
    }
}
