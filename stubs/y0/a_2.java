// Stand-in for emoji2's obfuscated editable factory copy y0.a_2 (R8 copy, not reachable under this name); only the members this project calls.
package y0;

import android.text.Editable;

public class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static a_2 b;
    public static Class<?> c;
}
