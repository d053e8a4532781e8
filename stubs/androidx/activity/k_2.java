// Stand-in for androidx.activity's obfuscated R8 helper k_2 (not reachable under this name); only the members this project calls.
package androidx.activity;

public class k_2 {
    public Runnable b;
}
