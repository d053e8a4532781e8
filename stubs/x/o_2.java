// Stand-in for ConstraintSet as R8 renamed it (x.o_2): the real mConstraints map and fillFromAttributeList are private; only the members this project calls.
package x;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class o_2 {
    public HashMap<Integer, j_2> c = new HashMap<>();

    public static j_2 c(Context context, AttributeSet attrs, boolean override) {
        // Returns an unfilled Constraint; ConstraintSet parses attrs into it.
        return new j_2();
    }
}
