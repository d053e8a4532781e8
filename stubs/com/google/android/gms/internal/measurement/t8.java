// Stand-in for the Play services measurement internal class t8 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class t8 {
    public static final t8 a = new t8();
    public static final t8 c = new t8();

    /** The flag value; no flag values are served. */
    public Object b() {
        return null;
    }
}
