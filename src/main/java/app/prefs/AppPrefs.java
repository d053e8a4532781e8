/*
 * Loads the app's stored settings and counters from the default SharedPreferences into public
 * fields, and keeps one shared editor for writing them back. Callers change fields directly and
 * then persist them. setNextAd and setStartOffset store their own values at once, save writes the
 * game totals, and putInt and putString only stage a key on the editor. getInstance keeps a single
 * object in a static field, so every caller works on the same fields.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import consent.ConsentText;

import prefs.AdSchedule;

public final class AppPrefs {
    /**
     * Set by the first getInstance call; a later call with another Context still gets this same
     * object.
     */
    public static AppPrefs instance;
    public final SharedPreferences prefs;
    /**
     * One editor is reused by every write method, so values staged through putInt or putString are
     * stored by the next apply call from setNextAd, setStartOffset or save.
     */
    public final SharedPreferences.Editor editor;
    public int startOffsetIndex;
    public int startOffsetTop;
    public boolean persAds;
    public int totalGames;
    public float bestGame;
    public float worstGame;
    public float sumGames;
    public int gameOpen;
    public int helpCount;
    public int nextHelpAdCount;
    public int nextStartAdCount;
    public long nextHelpAd;
    public long nextStartAd;
    public long nextAd;
    public int compGames;
    public int rateCount;
    public int promoCount;
    public int nextPromo;
    public int nextRate;
    public boolean rateDone;
    public boolean iniHelp;
    public final boolean iniTerms;
    public boolean iniHand;
    public int appTheme;
    public int keyboard;
    public boolean keySound;
    public boolean autoRotate;
    public int userSrc;
    public int eng1Dat;
    public int iniAns;
    public final boolean warnFin;
    /** A tablet user chose the phone layout (FORCE_PHONE). */
    public boolean forcePhoneLayout;
    /** Games opened so far (GAME_OPEN); with migratedUser (MIGRATED) it marks a user from before USER_SRC. */
    public int levelsStarted;
    public boolean migratedUser;

    public AppPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
        // Both offsets read -1234567 until setStartOffset has stored a position.
        startOffsetIndex = prefs.getInt("START_OFFSET_INDEX", -1234567);
        startOffsetTop = prefs.getInt("START_OFFSET_TOP", -1234567);
        persAds = prefs.getBoolean("PERS_ADS", true);
        totalGames = prefs.getInt("TOTAL_GAMES", 0);
        // Best and worst read -1.0 and the sum reads 0.0 until save has stored game results.
        bestGame = prefs.getFloat("BEST_GAME", -1.0F);
        worstGame = prefs.getFloat("WORST_GAME", -1.0F);
        sumGames = prefs.getFloat("SUM_GAMES", 0.0F);

        // Defaults below count from this moment and apply only when no value is stored, so on
        // first run the help ad falls due 300 past now, the start ad 420 past now, and the general
        // ad after the delay from AdSchedule.
        long now = ConsentText.currentTimeSeconds();
        gameOpen = prefs.getInt("GAME_OPEN", 0);
        helpCount = prefs.getInt("HELP_COUNT", 0);
        nextHelpAdCount = prefs.getInt("NEXT_HELP_AD_COUNT", 5);
        nextStartAdCount = prefs.getInt("NEXT_START_AD_COUNT", 4);
        nextHelpAd = prefs.getLong("NEXT_HELP_AD", 300 + now);
        nextStartAd = prefs.getLong("NEXT_START_AD", 420 + now);
        nextAd = prefs.getLong("NEXT_AD", now + AdSchedule.firstAdDelay());

        compGames = prefs.getInt("COMP_GAMES", 0);
        rateCount = prefs.getInt("RATE_COUNT", 0);
        promoCount = prefs.getInt("PROMO_COUNT", 0);
        nextPromo = prefs.getInt("NEXT_PROMO", 7);
        nextRate = prefs.getInt("NEXT_RATE", 4);
        rateDone = prefs.getBoolean("RATE_DONE", false);

        iniHelp = prefs.getBoolean("INI_HELP", false);
        // iniTerms and warnFin are final, so they keep their loaded value for the life of the
        // instance and no method here writes them back.
        iniTerms = prefs.getBoolean("INI_TERMS", false);
        iniHand = prefs.getBoolean("INI_HAND", false);

        prefs.getString("VERSION_LABEL", "");
        prefs.getString("LANG_VARIANT", "");

        appTheme = prefs.getInt("APP_THM", 1);
        keyboard = prefs.getInt("KEYBRD", 0);
        keySound = prefs.getBoolean("KEY_SND", false);
        autoRotate = prefs.getBoolean("AUTOROT", false);
        userSrc = prefs.getInt("USER_SRC", 0);
        eng1Dat = prefs.getInt("ENG1_DAT", 0);
        iniAns = prefs.getInt("INI_ANS", 0);
        warnFin = prefs.getBoolean("WARN_FIN", false);
        forcePhoneLayout = prefs.getBoolean("FORCE_PHONE", false);
        // levelsStarted starts as a copy of the GAME_OPEN count rather than from a key of its own.
        levelsStarted = gameOpen;
        migratedUser = prefs.getBoolean("MIGRATED", false);
    }

    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public final void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    public final void putString(String key, String value) {
        editor.putString(key, value);
    }

    public final void setNextAd(long nextAdTime) {
        nextAd = nextAdTime;
        editor.putLong("NEXT_AD", nextAdTime);
        editor.apply();
    }

    public final void setStartOffset(int index, int top) {
        startOffsetIndex = index;
        startOffsetTop = top;
        editor.putInt("START_OFFSET_INDEX", index);
        editor.putInt("START_OFFSET_TOP", top);
        editor.apply();
    }

    /**
     * Only the four game statistics are written here; other changed fields such as helpCount or
     * compGames are not persisted by this call.
     */
    public final void save() {
        int i = totalGames;
        editor.putInt("TOTAL_GAMES", i);
        editor.putFloat("BEST_GAME", bestGame);
        editor.putFloat("WORST_GAME", worstGame);
        editor.putFloat("SUM_GAMES", sumGames);
        editor.apply();
    }
}
