// Stand-in for RecyclerView.ViewHolder as R8 renamed it (m1.w0_2): mFlags, the saved accessibility states, isTmpDetached, shouldIgnore and addFlags are package-private in the real class; only the members this project calls.
package m1;

import android.view.View;

public class w0_2 {
    public View a;
    public int i;
    public int o;
    public int p = -1;

    public boolean j() {
        return false;
    }

    public boolean o() {
        return false;
    }

    public void a(int flags) {
        i |= flags;
    }
}
