// Stand-in for androidx.core's obfuscated ViewCompat statics copy k0.r0_2 (R8 copy, not reachable under this name); only the members this project calls.
package k0;

import android.view.View;

import java.util.WeakHashMap;

public final class r0_2 {
    public static WeakHashMap a = new WeakHashMap();

    public static p1_2 g(View view, p1_2 insets) {
        return insets;
    }

    public static p1_2 b(View view, p1_2 insets) {
        return insets;
    }
}
