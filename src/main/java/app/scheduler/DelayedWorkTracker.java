/*
 * Groups a WorkScheduler, an AdManager and an initially empty HashMap of pending work; beyond
 * construction it has no behaviour. TAG is built once when the class loads.
 */
package app.scheduler;

import app.ads.AdManager;
import app.logging.LogTags;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = LogTags.createTag("DelayedWorkTracker");
    public final WorkScheduler component;
    public final AdManager scheduler;
    public final HashMap pendingWork;

    public DelayedWorkTracker(WorkScheduler component, AdManager scheduler) {
        this.component = component;
        this.scheduler = scheduler;
        this.pendingWork = new HashMap();
    }
}
