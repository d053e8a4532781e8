// Stand-in for an R8-renamed kotlinx.coroutines launcher (g9.h0_2.t): which public coroutine function it is can't be told from its one call; only the members this project calls.
package g9;

public final class h0_2 {
    public static void t(Object block) {
    }
}
