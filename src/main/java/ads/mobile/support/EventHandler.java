/*
 * Event handler contract with two forms: one reports through an EventCallback, and one returns an
 * EventBase. The onEvent hook does nothing unless overridden.
 */
package ads.mobile.support;

import ads_mobile_sdk.EventCallback;
import ads_mobile_sdk.EventContext;
import ads_mobile_sdk.EventSource;

public interface EventHandler {
    void handle(EventSource source, EventContext context, EventPayload payload, EventCallback callback);

    EventBase handle(EventSource source, EventContext context, Object obj);

    default void onEvent(ServiceBase serviceBase) {
    }
}
