// Stand-in for the Play services measurement internal class b7_2 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class b7_2 {
    public static final b7_2 b = new b7_2();

    public Object get() {
        return null;
    }
}
