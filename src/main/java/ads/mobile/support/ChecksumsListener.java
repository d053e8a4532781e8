/*
 * Listens for checksum results from Android's PackageManager and passes the list, together with
 * the CallbackToFutureAdapter completer supplied at construction, to vg.a, bridging the platform
 * callback to that completer's future.
 */
package ads.mobile.support;

import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumsListener implements PackageManager.OnChecksumsReadyListener {
    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer callback;

    public ChecksumsListener(androidx.concurrent.futures.CallbackToFutureAdapter.Completer callback) {
        this.callback = callback;
    }

    @Override
    public final void onChecksumsReady(List list) {
        ads_mobile_sdk.vg.a(this.callback, list);
    }
}
