/*
 * Background task that, when run, sets the pending field of the PendingState it was built with to
 * null and returns null.
 */
package ads.mobile.support;

import ads_mobile_sdk.BackgroundTask;
import ads_mobile_sdk.PendingState;

public final class ClearTask extends BackgroundTask {
    @Override
    public final Object doInBackground(Object[] params) {
        ((PendingState) this.target).pending = null;
        return null;
    }

    public ClearTask(PendingState state) {
        super(state);
    }
}
