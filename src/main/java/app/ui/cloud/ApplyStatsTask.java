/*
 * Carries a snapshot of downloaded game statistics to the thread that runs it, then copies them
 * into the shared AppPrefs and saves.
 */
package app.ui.cloud;

import app.prefs.AppPrefs;

/** Puts downloaded game statistics into the preferences (run on the UI thread). */
public final class ApplyStatsTask implements Runnable {
    public final AppPrefs prefs;
    public final int totalGames;
    public final float bestGame;
    public final float worstGame;
    public final float sumGames;

    public ApplyStatsTask(AppPrefs prefs, int totalGames, float bestGame, float worstGame, float sumGames) {
        this.prefs = prefs;
        this.totalGames = totalGames;
        this.bestGame = bestGame;
        this.worstGame = worstGame;
        this.sumGames = sumGames;
    }

    @Override
    public void run() {
        prefs.totalGames = totalGames;
        prefs.bestGame = bestGame;
        prefs.worstGame = worstGame;
        prefs.sumGames = sumGames;
        // Saving happens after all four fields are assigned, so the stored statistics never mix
        // old and new values.
        prefs.save();
    }
}
