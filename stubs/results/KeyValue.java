// Stand-in for results.KeyValue, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package results;

public class KeyValue {
    public KeyValue(String p0, Object p1) {}
}
