// Stand-in for kotlin's Intrinsics as R8 renamed it (v8.g_2, not reachable under this name); only the members this project calls.
package v8;

public final class g_2 {
    public static void c(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void f(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    public static int h(int a, int b) {
        return Integer.compare(a, b);
    }

    public static void l(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }
}
