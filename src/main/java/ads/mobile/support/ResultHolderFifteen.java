/*
 * Final MessageBuilder subclass that only forwards its Message to the base constructor.
 */
package ads.mobile.support;

import ads_mobile_sdk.Message;
import ads_mobile_sdk.MessageBuilder;

public final class ResultHolderFifteen extends MessageBuilder {
    public ResultHolderFifteen(Message message) {
        super(message);
    }
}
