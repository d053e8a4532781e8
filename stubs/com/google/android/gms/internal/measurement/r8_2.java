// Stand-in for the Play services measurement internal class r8_2 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class r8_2 {
    public static final r8_2 b = new r8_2();

    public Object get() {
        return null;
    }
}
