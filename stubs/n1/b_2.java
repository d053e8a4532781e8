// Stand-in for Room's DatabaseConfiguration as R8 renamed it (n1.b_2, not reachable under this name); only the members this project calls.
package n1;

import java.util.Set;

public class b_2 {
    public m3.d_2 d;
    public boolean j;
    public boolean k;
    public Set l;
}
