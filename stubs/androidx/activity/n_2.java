// Stand-in for an R8 static helper of androidx.activity (n_2.b); no public class or method of the library matches it; only the members this project calls.
package androidx.activity;

public class n_2 {
    public static void b(n_2 target) {
    }
}
