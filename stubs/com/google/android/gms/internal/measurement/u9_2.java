// Stand-in for the Play services measurement internal class u9_2 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class u9_2 {
    public static final u9_2 a = new u9_2();

    /** The flag value; no flag values are served. */
    public Object b() {
        return null;
    }
}
