/*
 * Writes each engagement milestone to the log at info level, with its code and the reporting
 * page's simple class name.
 */
package reporting;

import android.app.Activity;
import android.util.Log;

/** Engagement milestones of a player (codes 3..8, see SessionTimer in AlvoliaController). */
public final class MilestoneReporter {
    private MilestoneReporter() {
    }

    /** Reports the milestone; no analytics service is built in, so it goes to the log. */
    public static void report(Activity page, int code) {
        Log.i("Engagement", "milestone " + code + " on " + page.getClass().getSimpleName());
    }
}
