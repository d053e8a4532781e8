// Stand-in for the obfuscated serial-executor task g.n_2 (R8 copy, not reachable); only the members this project calls.
package g;

public class n_2 {
    public void a() {
    }
}
