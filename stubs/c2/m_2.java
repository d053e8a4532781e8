// Stand-in for RoomOpenHelper.Delegate as R8 renamed and merged it (c2.m_2, not reachable under this name); only the members this project calls.
package c2;

import com.google.android.gms.internal.measurement.l4;

public abstract class m_2 {
    public int a;
    public int b;
    public Object c;

    public abstract void a(s1.c_2 db);

    public abstract l4 b(s1.c_2 db);

    /** onPreMigrate as R8 inlined it into a helper (drops FTS sync triggers); nothing to do here. */
    public static void q(s1.c_2 db) {
    }
}
