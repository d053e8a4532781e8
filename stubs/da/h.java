// Stand-in for okio's BufferedSource as R8 renamed it (da.h, not reachable under this name); only the members this project calls.
package da;

public interface h {
    String q(long limit);
}
