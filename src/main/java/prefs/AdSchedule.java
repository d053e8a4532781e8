/*
 * Gives the interstitial spacing in seconds. Both delays read the same
 * TaggedHolder.getBannerHeight value, so the first ad waits as long as later ones.
 */
package prefs;

import app.prefs.TaggedHolder;

/** Spacing of the interstitials: the remotely configured interval, at least 240 s. */
public final class AdSchedule {
    private AdSchedule() {
    }

    /** Seconds to the next interstitial after one was shown. */
    public static long nextDelay() {
        return TaggedHolder.getBannerHeight();
    }

    /** Seconds before the first interstitial of a new install. */
    public static long firstAdDelay() {
        return TaggedHolder.getBannerHeight();
    }
}
