/*
 * Builds one shared kj1 during class initialization, pairing rj3.STRING with rj3.MESSAGE and using
 * the instance from ks0.q() as the third argument.
 */
package ads.mobile.support;

import ads_mobile_sdk.kj1;
import ads_mobile_sdk.ks0;
import ads_mobile_sdk.rj3;

public abstract class MessageDescriptorHolder {

    public static final kj1 messageDescriptor;

    static {
        FieldKind stringKind = rj3.STRING;
        MessageKind messageKind = rj3.MESSAGE;
        ks0 defaultMessage = ks0.q();
        messageDescriptor = new kj1(stringKind, messageKind, defaultMessage);
    }
}
