/*
 * Keeps one process-wide list of download times and counts how many fall in a ten-minute window.
 */
package app.ui.cloud;

import java.util.ArrayList;
import java.util.List;

/** Times (seconds) of the progress downloads of this run. */
public final class SessionTimes {
    /**
     * Shared mutable list; callers add entries, and nothing here removes any.
     */
    public static final List<Long> timestamps = new ArrayList<>();

    private SessionTimes() {
    }

    /** True when three downloads were made in the last ten minutes. */
    public static boolean tooFrequent(long now) {
        int recent = 0;
        for (long t : timestamps) {
            // The test is strictly less than 600. With now=1000, the times 500, 900 and 950 count
            // and 400 does not, which gives 3 and so true.
            if (now - t < 600L) {
                recent++;
            }
        }
        return recent >= 3;
    }
}
