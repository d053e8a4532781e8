// Stand-in for the ad SDK's internal type FlagParser, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class FlagParser {
    public static int mix(int p0, int p1, int p2, int p3) { return 0; }
    public static Object parseTime(int p0, settings.TimeUnitHolder p1, String p2) { return null; }
}
