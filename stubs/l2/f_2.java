// Stand-in for RecyclerView's ChildHelper callback as R8 renamed it (l2.f_2, not reachable under this name); only the members this project calls.
package l2;

public class f_2 {
    public Object b_3;
}
