// Stand-in for firebase-common's global library version registrar (renamed here); only the members this project calls.
package platforminfo;

public final class GestureHelper {
    public static volatile GestureHelper instance;
    public final int kind;

    public GestureHelper(int kind) {
        this.kind = kind;
    }
}
