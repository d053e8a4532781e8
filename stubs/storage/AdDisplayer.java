// Stand-in for the interstitial ad displayer over the Google Mobile Ads SDK (not served): nothing loads, so no ad is ever shown.
package storage;

import android.content.Context;

public final class AdDisplayer {
    public static AdDisplayer instance = null;

    /** Would start loading an interstitial; without the ad SDK there is nothing to load. */
    public static void preload(Context context) {
    }

    /** Shows a loaded interstitial; none is ever loaded here, so always false. */
    public static boolean showIfReady(Context context) {
        return false;
    }

    public final void stop() {
    }

    public final void onGameOpened(Context context) {
    }
}
