// Stand-in for Room's Migration as R8 renamed it (o1.a_2, not reachable under this name); only the members this project calls.
package o1;

public abstract class a_2 {
    public abstract void a(s1.c_2 db);
}
