// Stand-in for the Play services measurement internal class f8_2 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class f8_2 {
    public static final f8_2 b = new f8_2();
    public final Ref a = new Ref();

    public static final class Ref {
        public Object a;
    }
}
