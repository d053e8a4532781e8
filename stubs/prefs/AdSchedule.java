// Stand-in for the remotely configured interstitial spacing (remote config not served): the fixed fallback values.
package prefs;

public final class AdSchedule {
    private AdSchedule() {
    }

    /** Seconds to the next interstitial after one was shown. */
    public static long nextDelay() {
        return 240L;
    }

    /** Seconds before the first interstitial of a new install. */
    public static long firstAdDelay() {
        return 240L;
    }
}
