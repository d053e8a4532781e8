// Stand-in for the Play services measurement internal class n7 (R8 name, not served); only the members this project calls.
package com.google.android.gms.internal.measurement;

public final class n7 {
    public static final n7 b = new n7();
    public final Ref a = new Ref();

    public static final class Ref {
        public Object a;
    }
}
