// Stand-in for RecyclerView as R8 renamed its members (m1.RecyclerView): getChildViewHolderInt, the debug flags, mPendingAccessibilityImportanceChange and the attach/detach accessors are package-private or protected in the real class; only the members this project calls.
package m1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class RecyclerView extends ViewGroup {
    public static boolean A0;
    public static boolean B0;
    public final ArrayList<w0_2> s0 = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Always null here; RecyclerView's getChildViewHolderInt returns the view holder kept in the
     * child's layout params.
     */
    public static w0_2 K(View child) {
        return null;
    }

    public static void a(RecyclerView parent, View child, int index, ViewGroup.LayoutParams params) {
    }

    public static void b(RecyclerView parent, int index) {
    }

    public boolean O() {
        return false;
    }
}
