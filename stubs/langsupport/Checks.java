// Stand-in for langsupport.Checks, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package langsupport;

public class Checks {
    public static void checkParameterNotNull(langsupport.ObjectRef p0, String p1) {}
    public static void checkParameterNotNull(String p0, String p1) {}
    public static void checkParameterNotNull(android.content.Context p0, String p1) {}
    public static void checkParameterNotNull(Exception p0, String p1) {}
    public static void checkParameterNotNull(adsapi.AdChoicePlacement p0, String p1) {}
    public static void checkNotNull(android.net.Uri p0) {}
}
