// Stand-in for collections.ConstantList, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package collections;

public class ConstantList {
    public static collections.ListSentinel sentinel;
    public static collections.ConstantCollection fromArray(int p0, Object[] p1) { return null; }
}
