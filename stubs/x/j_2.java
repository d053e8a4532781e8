// Stand-in for ConstraintSet.Constraint as R8 renamed it (x.j_2): its mViewId and the parts' fillFromAttributeList are package-private in the real class; only the members this project calls.
package x;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;

public class j_2 {
    public int a;
    public Part b = new Part();
    public Part c = new Part();
    public Layout d = new Layout();
    public Part e = new Part();
    public HashMap<String, ConstraintAttribute> f = new HashMap<>();

    public static class Part {
        /**
         * Reads no attributes here, unlike ConstraintSet, whose parts fill themselves from them.
         */
        public void a(Context context, AttributeSet attrs) {
        }
    }

    public static class Layout extends Part {
        public boolean a;
        public int h0;
    }
}
