// Stand-in for the Play services measurement internal class l9_2 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class l9_2 {
    public static final l9_2 g = new l9_2();
    public static final l9_2 h = new l9_2();
    public static final l9_2 d = new l9_2();

    /** The flag value; no flag values are served. */
    public Object b() {
        return null;
    }
}
