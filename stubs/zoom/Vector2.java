// Stand-in for the zoom library's pan point (library inlined in the release, not served); only the members this project calls.
package zoom;

public final class Vector2 {
    public final float x;
    public final float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
