// Stand-in for SupportSQLiteDatabase as R8 renamed it (s1.c_2, not reachable under this name); only the members this project calls.
package s1;

import android.database.Cursor;

public interface c_2 {
    Cursor p(String sql);

    Cursor r(q7.c_2 query);

    void g(String sql);
}
