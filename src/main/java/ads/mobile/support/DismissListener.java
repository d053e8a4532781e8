/*
 * Dismiss listener that forwards the dismissed dialog, with the owner given at construction, to a
 * static he0 handler chosen by kind: 0 goes to d, 1 to c, and any other value to a.
 */
package ads.mobile.support;

import ads_mobile_sdk.he0;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final he0 owner;

    public DismissListener(he0 receiver, int kind) {
        this.kind = kind;
        this.owner = receiver;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                he0.d(this.owner, dialog);
                return;
            case 1:
                he0.c(this.owner, dialog);
                return;
            default:
                he0.a(this.owner, dialog);
                return;
        }
    }
}
