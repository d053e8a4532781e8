/*
 * Passes the binder and descriptor to its base class unchanged and adds ServiceInterface; it has
 * no members of its own.
 */
package ads.mobile.support;

import ads_mobile_sdk.io;

import android.os.IBinder;

public final class BinderServiceProxy extends io implements ServiceInterface {
    public BinderServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
