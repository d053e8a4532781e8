// Stand-in for RecyclerView.ViewHolder as R8 renamed its members (m1.w0_2, not reachable under this name); only the members this project calls.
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
