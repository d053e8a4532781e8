// Stand-in for the Play services measurement internal class z8_2 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class z8_2 {
    public static final z8_2 a = new z8_2();

    /** The flag value; no flag values are served. */
    public Object b() {
        return null;
    }
}
