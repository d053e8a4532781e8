/*
 * LiteMessage builder that adds nothing to LiteMessageBuilder beyond its constructor.
 */
package ads.mobile.support;

import ads_mobile_sdk.LiteMessage;
import ads_mobile_sdk.LiteMessageBuilder;

public final class WrapperC extends LiteMessageBuilder {
    public WrapperC(LiteMessage message) {
        super(message);
    }
}
