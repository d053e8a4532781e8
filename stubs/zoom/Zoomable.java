// Stand-in for the zoom library's engine listener (library inlined in the release, not served); only the members this project calls.
package zoom;

import android.graphics.Matrix;

public interface Zoomable {
    /** The content matrix changed: draw through it. */
    void onUpdate(PanZoomController engine, Matrix matrix);
}
