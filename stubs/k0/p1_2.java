// Stand-in for androidx.core's obfuscated WindowInsetsCompat copy k0.p1_2 (R8 copy, not reachable under this name); only the members this project calls.
package k0;

public class p1_2 {
    public Impl a = new Impl();

    public static class Impl {
        public boolean m() {
            return true;
        }
    }

    public int a() {
        return 0;
    }

    public int b() {
        return 0;
    }

    public int c() {
        return 0;
    }

    public int d() {
        return 0;
    }

    public p1_2 f(int left, int top, int right, int bottom) {
        return this;
    }
}
