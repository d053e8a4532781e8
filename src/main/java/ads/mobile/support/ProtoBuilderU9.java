/*
 * er0 builder adding one setter, which copies the a field of an e43 into the pk0 message and sets
 * bit 8 in its flag word.
 */
package ads.mobile.support;

import ads_mobile_sdk.e43;
import ads_mobile_sdk.er0;
import ads_mobile_sdk.gr0;
import ads_mobile_sdk.pk0;

public final class ProtoBuilderU9 extends er0 {
    public ProtoBuilderU9(gr0 defaultInstance) {
        super(defaultInstance);
    }

    public final void setRequestValue(e43 value) {
        b();
        pk0 message = (pk0)this.b_3;
        // Reading value.a throws on a null value before either store, so the flag is never set
        // without the value.
        pk0.t(message, value.a);
        pk0.q(message, pk0.b(message) | 8);
    }
}
