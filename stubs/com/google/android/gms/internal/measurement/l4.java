// Stand-in for RoomOpenHelper.ValidationResult as R8 renamed it (l4, not reachable under this name); only the members this project calls.
package com.google.android.gms.internal.measurement;

public class l4 {
    public boolean a;
    public Object b;
}
