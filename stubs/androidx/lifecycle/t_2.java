// Stand-in for androidx.lifecycle's obfuscated LifecycleRegistry copy t_2 (not reachable under this name); only the members this project calls.
package androidx.lifecycle;

public class t_2 {
    public void d(l_2 event) {
    }
}
