/*
 * Builds an mg1 message; each setter sets its text field and marks that field's bit in the
 * presence flags.
 */
package ads.mobile.support;

import ads_mobile_sdk.er0;
import ads_mobile_sdk.gr0;
import ads_mobile_sdk.lq;
import ads_mobile_sdk.mg1;

public final class DetailsBuilder extends er0 {
    public DetailsBuilder(gr0 message) {
        super(message);
    }

    public final void setAdTitle(lq text) {
        // A null text throws NullPointerException through getClass before anything is written.
        b();
        mg1 detailsMessage = (mg1) this.b_3;
        detailsMessage.getClass();
        text.getClass();
        // Bit 2 marks the title and setAdUrl uses bit 4, so after both calls the flags include 6.
        mg1.q(detailsMessage, mg1.b(detailsMessage) | 2);
        mg1.s(detailsMessage, text);
    }

    public final void setAdUrl(lq text) {
        b();
        mg1 detailsMessage = (mg1) this.b_3;
        detailsMessage.getClass();
        text.getClass();
        mg1.q(detailsMessage, mg1.b(detailsMessage) | 4);
        mg1.r(detailsMessage, text);
    }
}
