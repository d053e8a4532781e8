// Stand-in for collectionutil.ListUtil, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package collectionutil;

public class ListUtil {
    public static Object firstOrNull(java.util.ArrayList p0) { return null; }
}
