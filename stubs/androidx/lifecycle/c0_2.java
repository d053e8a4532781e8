// Stand-in for androidx.lifecycle's obfuscated ProcessLifecycleOwner copy c0_2 (not reachable under this name); only the members this project calls.
package androidx.lifecycle;

public class c0_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public t_2 f;
}
