// Stand-in for ConstraintLayout's obfuscated ConstraintSet.Constraint copy x.j_2 (R8 copy, not reachable under this name); only the members this project calls.
package x;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class j_2 {
    public int a;
    public Part b = new Part();
    public Part c = new Part();
    public Layout d = new Layout();
    public Part e = new Part();
    public HashMap<String, Object> f = new HashMap<>();

    public static class Part {
        public void a(Context context, AttributeSet attrs) {
        }
    }

    public static class Layout extends Part {
        public boolean a;
        public int h0;
    }
}
