/*
 * Handler contract with four Object-returning hooks: nu0 requests, s60 signals, dv0 events, and
 * results built from dv0.
 */
package ads.mobile.support;

import ads_mobile_sdk.dv0;
import ads_mobile_sdk.nu0;
import ads_mobile_sdk.s60;

public interface EventHandler2 extends EventBase {

    public abstract Object handleRequest(nu0 request);

    public abstract Object handleSignal(s60 signal);

    public abstract Object handleAdEvent(dv0 event);

    public abstract Object createResult(dv0 event);
}
