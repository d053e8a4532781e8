/*
 * Holds the system audio service and the app preferences in one shared instance. getInstance
 * builds it on the first call and returns that same object on every later call.
 */
package ads;

import android.content.Context;

import app.prefs.AppPrefs;

/** Key-click sound source of the game input: the system audio manager, shared by the inputs. */
public final class AdManager {
    /** The one player the game screen uses while key sound is on. */
    public static AdManager keySound = null;

    public static AdManager instance = null;

    public final Object audioManager;
    /** The app preferences, under the two names the pages read them by. */
    public final Object data;
    public final Object prefs;

    public AdManager(Context context) {
        audioManager = context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        data = prefs = AppPrefs.getInstance(context);
    }

    /**
     * Synchronized so two threads cannot both build an instance. The context is only used on the
     * first call.
     */
    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }
}
