// Stand-in for the Play services measurement internal class d7_2 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class d7_2 {
    public static final d7_2 k0 = new d7_2();
    public static final d7_2 i0 = new d7_2();
    public static final d7_2 h0 = new d7_2();
    public static final d7_2 p = new d7_2();
    public static final d7_2 J = new d7_2();

    /** The flag value; no flag values are served. */
    public Object b() {
        return null;
    }
}
