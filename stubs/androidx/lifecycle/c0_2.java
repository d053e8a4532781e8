// Stand-in for lifecycle-process's ProcessLifecycleOwner as R8 renamed it (c0_2; lifecycle-process is not on the class path, and these counters are private in it); only the members this project calls.
package androidx.lifecycle;

public class c0_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public LifecycleRegistry f;
}
