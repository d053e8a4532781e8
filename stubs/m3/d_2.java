// Stand-in for Room's MigrationContainer as R8 renamed it (m3.d_2, not reachable under this name); only the members this project calls.
package m3;

import java.util.LinkedHashMap;

public class d_2 {
    public LinkedHashMap b = new LinkedHashMap();
}
