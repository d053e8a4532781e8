// Stand-in for the zoom library's scroll and fling detector (library inlined in the release, not served); only the members this project calls. The game uses the zoom stand-in's own detectors, so this one never takes part.
package g8;

import android.view.View;
import android.widget.OverScroller;

public final class k_2 {
    public e t = new e();
    public e u = new e();
    public OverScroller s = null;
    public View i = null;

    /** Whether the engine accepts switching to the given state: this stand-in never does. */
    public boolean u(int state) {
        return false;
    }

    public b_2 n() {
        return new b_2();
    }

    public int o() {
        return 0;
    }

    public void d(float dx, float dy, boolean allowOverScroll) {
    }

    public void j(boolean horizontal, e info) {
    }
}
