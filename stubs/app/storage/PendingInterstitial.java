// Stand-in for the ad SDK's pending interstitial request (renamed into app.storage, not served; ads never fill); only the members this project calls.
package app.storage;

import android.content.Context;

public class PendingInterstitial implements RequestCallback {
    public final Object owner;
    public final int requestId;
    public Object callback;
    public int slot;

    public PendingInterstitial(SettingsDatabaseHelper owner, Context context, AlertDialogBuilder dialog, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    public void onCached(SparseBitSet cached) {
    }

    public void onFailed() {
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public void execute() {
    }
}
