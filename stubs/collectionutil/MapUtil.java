// Stand-in for collectionutil.MapUtil, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package collectionutil;

public class MapUtil {
    public static java.util.Map mapOf(results.KeyValue[] p0) { return null; }
}
