// Stand-in for androidx.core's obfuscated font callback c0.b_2 (R8 copy, not reachable); only the members this project calls.
package c0;

import android.graphics.Typeface;

public abstract class b_2 {
    public abstract void e(Typeface typeface);
}
