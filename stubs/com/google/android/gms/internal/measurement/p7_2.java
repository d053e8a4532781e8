// Stand-in for the Play services measurement internal class p7_2 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class p7_2 {
    public static final p7_2 b = new p7_2();

    /** The flag value; no flag values are served. */
    public Object b() {
        return null;
    }
}
