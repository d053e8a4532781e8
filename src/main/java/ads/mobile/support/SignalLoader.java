/*
 * of1 subclass that adds nothing, passing the loader, parser, cache, coroutine scope and callback
 * straight to of1.
 */
package ads.mobile.support;

import ads_mobile_sdk.fr2;
import ads_mobile_sdk.ja3;
import ads_mobile_sdk.of1;
import ads_mobile_sdk.qt0;
import ads_mobile_sdk.so0;

import kotlinx.coroutines.CoroutineScope;

public final class SignalLoader extends of1 {
    
    public SignalLoader(fr2 loader, ja3 parser, qt0 cache, CoroutineScope context, so0 callback) {
        super(loader, parser, cache, context, callback);
    }
}
