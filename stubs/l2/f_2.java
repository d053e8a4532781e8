// Stand-in for RecyclerView's ChildHelper.Callback as R8 renamed it (l2.f_2): a package-private interface in the real library; only the members this project calls.
package l2;

public class f_2 {
    public Object b_3;
}
