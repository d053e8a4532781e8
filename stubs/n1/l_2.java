// Stand-in for Room's RoomDatabase as R8 renamed its members (n1.l_2, not reachable under this name); only the members this project calls.
package n1;

import java.util.List;

public class l_2 {
    public Object a;
    public List f;

    public void l(Object db) {
    }
}
