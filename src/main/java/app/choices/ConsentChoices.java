/*
 * Static helper called by the consent page buttons. The screen number is passed straight through
 * to the background update task.
 */
package app.choices;

import app.consent.ConsentUpdateTask;
import app.consent.ui.McpStateManager;

import consent.VendorList;

/**
 * Saves the consent choices of a vendor list.
 */
public final class ConsentChoices {

    /**
     * Accepting all first turns every choice on. The TCF keys are written off the UI thread, and
     * the state becomes "saved" with today's day number, which the start screen reads to ask again
     * after 360 days.
     */
    public static void applyChoices(VendorList list, int screen, boolean acceptAll) {
        // With no list nothing is saved, and the stored state is left unchanged.
        if (list == null) return;
        if (acceptAll) list.consentHelper.reset();
        new Thread(new ConsentUpdateTask(list, screen, acceptAll)).start();
        final McpStateManager manager = McpStateManager.instance;
        if (manager != null) {
            // Days since the epoch: milliseconds divided by 86,400,000. The state is set at once,
            // without waiting for the background thread to finish.
            manager.setState(2, (int) (System.currentTimeMillis() / 86400000L));
        }
    }
}
