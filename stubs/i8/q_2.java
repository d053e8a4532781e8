// Stand-in for kotlin's EmptyList as R8 renamed it (i8.q_2, not reachable under this name); only the members this project calls.
package i8;

import java.util.Collections;
import java.util.List;

public final class q_2 {
    public static final List a = Collections.emptyList();
}
