/*
 * Final MessageBuilder subclass whose one constructor passes its Message to the base class.
 */
package ads.mobile.support;

import ads_mobile_sdk.Message;
import ads_mobile_sdk.MessageBuilder;

public final class ResultHolderFourteen extends MessageBuilder {
    public ResultHolderFourteen(Message message) {
        super(message);
    }
}
