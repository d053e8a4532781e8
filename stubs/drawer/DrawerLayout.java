// Stand-in for the drawer layout internals the drag callback uses (renamed drawer.DrawerLayout); only the members this project calls.
package drawer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    /** True if the child's absolute gravity includes the given gravity. */
    public boolean a(View child, int gravity) {
        int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return (Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & gravity) == gravity;
    }

    /** Drawer offsets are kept privately by the served layout; nothing is recorded here. */
    public void l(View child, float offset) {
    }
}
