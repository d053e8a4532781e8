/*
 * Final MessageBuilder subclass adding nothing beyond forwarding its Message to the base
 * constructor.
 */
package ads.mobile.support;

import ads_mobile_sdk.Message;
import ads_mobile_sdk.MessageBuilder;

public final class ResultHolderThirteen extends MessageBuilder {
    public ResultHolderThirteen(Message message) {
        super(message);
    }
}
