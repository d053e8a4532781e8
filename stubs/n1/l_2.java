// Stand-in for RoomDatabase as R8 renamed it (n1.l_2): the real mDatabase, mCallbacks and internalInitInvalidationTracker are protected, so this file's callers can't reach them there; only the members this project calls.
package n1;

import java.util.List;

public class l_2 {
    public Object a;
    public List f;

    /**
     * Empty here; RoomDatabase's version hands the database to its invalidation tracker.
     */
    public void l(Object db) {
    }
}
