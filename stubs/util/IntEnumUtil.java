// Stand-in for the int-enum helpers of a Firebase AutoValue class (renamed util.IntEnumUtil); only the members this project calls.
package util;

public final class IntEnumUtil {
    public static boolean equal(int a, int b) {
        return a == b;
    }

    public static int hash(int value) {
        return value;
    }
}
