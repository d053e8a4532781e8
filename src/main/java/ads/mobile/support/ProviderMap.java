/*
 * Stores listeners by name in the inherited map a.
 */
package ads.mobile.support;

import java.util.AbstractMap;

public final class ProviderMap extends ads_mobile_sdk.d_2 {
    public ProviderMap(int size) {
        super(size);
    }

    public final void putProvider(String str, Listener listener) {
        AbstractMap map = this.a;
        // A null listener throws NullPointerException("provider") before the map changes.
        if (listener == null) {
            throw new NullPointerException("provider");
        }
        map.put(str, listener);
    }
}
