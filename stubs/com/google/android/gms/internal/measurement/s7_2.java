// Stand-in for the Play services measurement internal class s7_2 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class s7_2 {
    public static final s7_2 b = new s7_2();
    public static final s7_2 c = new s7_2();

    /** The flag value; no flag values are served. */
    public Object b() {
        return null;
    }
}
