// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks (renamed R8 copy): ActivityRecreator is package-private in the real library; only the members this project calls.
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleCheck implements Application.ActivityLifecycleCallbacks {
    /**
     * Keeps nothing, and every callback is empty; the androidx version holds the activity and
     * records its start and destruction.
     */
    public LifecycleCheck(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
