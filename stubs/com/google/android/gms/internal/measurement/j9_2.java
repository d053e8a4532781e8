// Stand-in for the Play services measurement internal class j9_2 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class j9_2 {
    public static final j9_2 b = new j9_2();

    public Object get() {
        return null;
    }
}
