// Stand-in for checks.Checks, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package checks;

public class Checks {
    public static void requireValue(ads_mobile_sdk.er0 p0, String p1) {}
    public static void requireValue(ads_mobile_sdk.gr0 p0, String p1) {}
}
