// Stand-in for RoomDatabase.Callback as R8 renamed it (c2.h, not reachable under this name); only the members this project calls.
package c2;

public class h {
    public static void a(s1.c_2 db) {
    }
}
