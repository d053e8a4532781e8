// Stand-in for the zoom library's fling bounds of one axis (library inlined in the release, not served); only the members this project calls.
package g8;

public final class e {
    public int a;
    public int b;
    public int c;
    public boolean d;
}
