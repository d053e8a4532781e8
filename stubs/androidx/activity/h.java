// Stand-in for an obfuscated R8 lambda class (androidx.activity.h, not in the served jar) used as the drawer's peek runnable; only the members this project calls.
package androidx.activity;

public final class h implements Runnable {
    public final int kind;
    public final Object target;

    public h(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
