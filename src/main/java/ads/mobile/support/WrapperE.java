/*
 * LiteMessage builder that adds nothing to LiteMessageBuilder beyond its constructor.
 */
package ads.mobile.support;

import ads_mobile_sdk.LiteMessage;
import ads_mobile_sdk.LiteMessageBuilder;

public final class WrapperE extends LiteMessageBuilder {
    public WrapperE(LiteMessage message) {
        super(message);
    }
}
