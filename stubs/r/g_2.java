// Stand-in for the obfuscated future r.g_2 (R8 copy of a library future, not reachable); only the members this project calls.
package r;

public class g_2 {
    public boolean j(Object value) {
        return false;
    }

    public boolean k(Throwable error) {
        return false;
    }
}
