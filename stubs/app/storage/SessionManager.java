// Stand-in for the ad SDK's session manager (renamed into app.storage, not served); only the members this project calls.
package app.storage;

import android.content.Context;
import android.os.Handler;

import app.prefs.AppPrefs;

public class SessionManager {
    public static SessionManager instance;

    public SessionManager(Context context, AppPrefs prefs, Handler handler) {
    }
}
