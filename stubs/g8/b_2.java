// Stand-in for the zoom library's overscroll point (library inlined in the release, not served); only the members this project calls.
package g8;

public final class b_2 {
    public float a;
    public float b;
}
