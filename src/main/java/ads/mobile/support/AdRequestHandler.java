/*
 * Gives eo a public final concrete type. The constructor passes its eleven arguments to the
 * superclass unchanged and in the same order, and the class adds no state or behavior of its own.
 */
package ads.mobile.support;

import ads_mobile_sdk.a92;
import ads_mobile_sdk.eo;
import ads_mobile_sdk.ja3;
import ads_mobile_sdk.qv;
import ads_mobile_sdk.uf0;
import ads_mobile_sdk.us2;
import ads_mobile_sdk.x82;

import java.util.Optional;

public final class AdRequestHandler extends eo {

    /**
     * transport is a raw Optional, so nothing here checks the type of the value it holds.
     */
    public AdRequestHandler(String onStart, ads_mobile_sdk.h1_2 input, qv onStop, ja3 settings, Optional transport, ads_mobile_sdk.e2_2 errorHandler, uf0 dispatcher, CacheStore cacheStore, x82 httpClient, us2 optionalFields, a92 listener) {
        super(onStart, input, onStop, settings, transport, errorHandler, dispatcher, cacheStore,
                httpClient, optionalFields, listener);
    }
}
