// Stand-in for the zoom library's pan animation step (library inlined in the release, not served); only the kind this project uses.
package animation;

import android.animation.ValueAnimator;

import zoom.PanZoomController;
import zoom.Vector2;

public final class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public IndexedUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 1: moves the engine's pan to the animated point. */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 1) {
            Vector2 pan = (Vector2) animation.getAnimatedValue();
            ((PanZoomController) target).setPan(pan.x, pan.y);
        }
    }
}
