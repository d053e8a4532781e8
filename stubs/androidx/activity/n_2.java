// Stand-in for androidx.activity's obfuscated R8 helper n_2 (not reachable under this name); only the members this project calls.
package androidx.activity;

public class n_2 {
    public static void b(n_2 target) {
    }
}
