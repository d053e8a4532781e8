/*
 * Subclass of ym that adds no fields or methods; its one constructor hands all sixteen arguments,
 * from host and settings through the coroutine scope, timestamp and index to name and logger, to
 * ym unchanged and in the same order.
 */
package ads.mobile.support;

import ads_mobile_sdk.a92;
import ads_mobile_sdk.bv2;
import ads_mobile_sdk.ih3;
import ads_mobile_sdk.ja3;
import ads_mobile_sdk.mo2;
import ads_mobile_sdk.mx0;
import ads_mobile_sdk.qv;
import ads_mobile_sdk.s60;
import ads_mobile_sdk.ym;
import ads_mobile_sdk.zi;

public final class AdRequestSession extends ym {
    public AdRequestSession(gh host, s60 settings, ih3 tracker, kotlinx.coroutines.CoroutineScope requestContext, mx0 metrics, zi signals, ja3 timer, l5.n_2 options, mo2 requestType, long timestamp, int index, ads_mobile_sdk.h1_2 handler, qv listener, bv2 session, String name, a92 logger) {
        super(host, settings, tracker, requestContext, metrics, signals, timer, options, requestType, timestamp, index, handler, listener, session, name, logger);
    }
}
