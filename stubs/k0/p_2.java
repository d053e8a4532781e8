// Stand-in for androidx.core's obfuscated OnApplyWindowInsetsListener copy k0.p_2 (R8 copy, not reachable under this name); only the members this project calls.
package k0;

import android.view.View;

public interface p_2 {
    p1_2 g(View view, p1_2 insets);
}
