// Stand-in for a non-public helper of androidx.activity's ComponentActivity as R8 renamed it (k_2: runs a pending runnable once); not public in the real library; only the members this project calls.
package androidx.activity;

public class k_2 {
    public Runnable b;
}
