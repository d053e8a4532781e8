// Stand-in for SimpleSQLiteQuery as R8 renamed it (q7.c_2, not reachable under this name); only the members this project calls.
package q7;

public class c_2 {
    public final String sql;

    public c_2(String sql) {
        this.sql = sql;
    }
}
