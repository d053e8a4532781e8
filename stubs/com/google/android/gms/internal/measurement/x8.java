// Stand-in for the Play services measurement internal class x8 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class x8 {
    public static final x8 b = new x8();
    public final Ref a = new Ref();

    public static final class Ref {
        public Object a;
    }
}
