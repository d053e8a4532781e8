// Stand-in for the ad SDK's helper ads.mobile.support.AdServiceOwner (renamed, not served); only the members this project calls.
package ads.mobile.support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AdServiceOwner {
    /** Runs each task on the main thread. */
    public enum MainExecutor implements Executor {
        INSTANCE;

        private static final Handler HANDLER = new Handler(Looper.getMainLooper());

        @Override
        public void execute(java.lang.Runnable command) {
            HANDLER.post(command);
        }
    }
}
