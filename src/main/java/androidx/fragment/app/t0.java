package androidx.fragment.app;

/** String helpers the compiler outlined: concatenations of a prefix with a value. */
public final class t0 {
    private t0() {
    }

    public static String o(String prefix, int value) {
        return prefix + value;
    }

    public static String p(String prefix, String value) {
        return prefix + value;
    }

    /** Finishes an error message with the view it is about. */
    public static String n(Object view, StringBuilder message) {
        return message.append(' ').append(view).toString();
    }
}
