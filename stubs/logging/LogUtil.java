// Stand-in for the install-referrer logging helper (renamed logging.LogUtil); only the members this project calls.
package logging;

import android.util.Log;

public final class LogUtil {
    public static void logError(String message) {
        Log.e("InstallReferrerClient", message);
    }
}
