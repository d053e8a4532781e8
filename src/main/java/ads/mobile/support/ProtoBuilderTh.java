/*
 * er0 builder for ae messages with two setters that each call b(), set a presence bit in the
 * message's flag word and store a non-null lq value.
 */
package ads.mobile.support;

import ads_mobile_sdk.ae;
import ads_mobile_sdk.er0;
import ads_mobile_sdk.gr0;
import ads_mobile_sdk.lq;

public final class ProtoBuilderTh extends er0 {
    public ProtoBuilderTh(gr0 defaultInstance) {
        super(defaultInstance);
    }

    public final void addChildMessage(lq value) {
        b();
        ae message = (ae)this.b_3;
        // getClass throws on a null value before any bit is set, so the message is never flagged
        // without a value.
        value.getClass();
        // Bit 8 marks this field, separate from bit 4 used by addSubMessage, so both can be set on
        // one message.
        ae.q(message, ae.b(message) | 8);
        ae.r(message, value);
    }

    public final void addSubMessage(lq value) {
        b();
        ae message = (ae)this.b_3;
        value.getClass();
        ae.q(message, ae.b(message) | 4);
        ae.s(message, value);
    }
}
