/*
 * Builds one shared kj1 during class initialization from rj3.STRING and rj3.MESSAGE, using the
 * instance from xw2.r() as the third argument.
 */
package ads.mobile.support;

import ads_mobile_sdk.kj1;
import ads_mobile_sdk.rj3;
import ads_mobile_sdk.xw2;

public abstract class MessageListDescriptorHolder {

    public static final kj1 listDescriptor;

    static {
        FieldKind stringKind = rj3.STRING;
        MessageKind messageKind = rj3.MESSAGE;
        xw2 defaultMessage = xw2.r();
        listDescriptor = new kj1(stringKind, messageKind, defaultMessage);
    }
}
