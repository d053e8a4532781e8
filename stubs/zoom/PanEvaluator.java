// Stand-in for the zoom library's pan evaluator (library inlined in the release, not served); only the members this project calls.
package zoom;

import android.animation.TypeEvaluator;

public final class PanEvaluator implements TypeEvaluator<Vector2> {
    public final PanZoomController engine;

    public PanEvaluator(PanZoomController engine) {
        this.engine = engine;
    }

    @Override
    public Vector2 evaluate(float fraction, Vector2 start, Vector2 end) {
        return new Vector2(start.x + (end.x - start.x) * fraction, start.y + (end.y - start.y) * fraction);
    }
}
