// Stand-in for the obfuscated coroutine launcher g9.h0_2 (R8 copy, not reachable under this name); only the members this project calls.
package g9;

public final class h0_2 {
    public static void t(Object block) {
    }
}
