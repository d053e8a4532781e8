// Stand-in for flows.SharedFlows, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package flows;

public class SharedFlows {
    public static Object create(int p0, Object p1, int p2) { return null; }
}
