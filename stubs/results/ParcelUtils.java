// Stand-in for results.ParcelUtils, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package results;

public class ParcelUtils {
    public static void throwOnFailure(units.UnitValue p0) {}
    public static void throwOnFailure(Object p0) {}
}
