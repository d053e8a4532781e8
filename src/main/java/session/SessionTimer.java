/*
 * Loads the saved engagement state from AppPrefs when a game page creates it and turns it into
 * three pending flags. Phase one is pending while ENG1_DAT is 0, phase two until ENG1_DAT is -1,
 * and phase three until INI_ANS is -1.
 */
package session;

import app.prefs.AppPrefs;

import com.solmevel.palavras_cruzadas_diretas.AlvoliaPage;

/**
 * Engagement phases counted over correct answers (see AlvoliaController.checkAnswer). ENG1_DAT is
 * 0 before phase one, then the minute phase one ended, and -1 once phase two is reported; INI_ANS
 * is the answer count saved every ten answers, -1 once phase three is reported.
 */
public final class SessionTimer {
    /** Correct answers in this process, continued from the saved INI_ANS. */
    public static int count = 0;

    public final Object page;
    public final Object prefs;
    public boolean phaseOne;
    public boolean phaseTwo;
    public boolean phaseThree;
    public long startMinutes;
    public int lastCount;

    public SessionTimer(AlvoliaPage page) {
        this.page = page;
        AppPrefs appPrefs = AppPrefs.getInstance(page);
        this.prefs = appPrefs;
        phaseOne = appPrefs.eng1Dat == 0;
        phaseTwo = appPrefs.eng1Dat != -1;
        // The -1 markers are clamped to 0, so startMinutes and lastCount are never negative.
        startMinutes = Math.max(0, appPrefs.eng1Dat);
        phaseThree = appPrefs.iniAns != -1;
        lastCount = Math.max(0, appPrefs.iniAns);
        // The static count outlives pages within one process, so it is only raised to the saved
        // value, never lowered.
        if (count < lastCount) {
            count = lastCount;
        }
    }
}
