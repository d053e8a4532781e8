// Stand-in for firebase-common's global library version registrar (renamed here); only the members this project calls.
package platforminfo;

public final class LibraryVersionRegistrar {
    public static volatile LibraryVersionRegistrar instance;
    public final int kind;

    public LibraryVersionRegistrar(int kind) {
        this.kind = kind;
    }
}
