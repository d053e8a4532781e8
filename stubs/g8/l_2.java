// Stand-in for the zoom library's logger (library inlined in the release, not served): logging is off.
package g8;

public final class l_2 {
    private l_2() {
    }

    public static void a(int level, Object[] parts) {
    }
}
