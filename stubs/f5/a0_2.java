// Stand-in for the Play services measurement flag class f5.a0_2 (R8 name, not served); only the members this project calls.
package f5;

import java.util.Collections;
import java.util.List;

public final class a0_2 {
    public static final List a = Collections.emptyList();
}
