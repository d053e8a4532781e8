// Stand-in for kotlin's Lazy as R8 renamed it (h8.g_2, not reachable under this name); only the members this project calls.
package h8;

public interface g_2 {
    Object a();
}
