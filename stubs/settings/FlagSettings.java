// Stand-in for settings.FlagSettings, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package settings;

public class FlagSettings {
    public static int defaultFlag;
    public long value;
    public Object a(String p0, Object p1, Object p2) { return null; }
}
