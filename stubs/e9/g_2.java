// Stand-in for kotlin's StringsKt as R8 renamed it (e9.g_2, not reachable under this name); only the members this project calls.
package e9;

public final class g_2 {
    /** indexOf(char, startIndex) with kotlin's default-argument mask. */
    public static int W(CharSequence text, char c, int startIndex, int mask) {
        return text.toString().indexOf(c, startIndex);
    }
}
