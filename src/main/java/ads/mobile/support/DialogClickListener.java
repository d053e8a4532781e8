/*
 * Dialog click listener that routes each click, with the dialog and the pressed button index, to
 * one of four static he0 handlers picked by kind: 0 goes to c, 1 to d, 2 to a, and any other value
 * to b. Both the kind and the owner passed to the handler are fixed at construction.
 */
package ads.mobile.support;

import ads_mobile_sdk.he0;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final he0 owner;

    public DialogClickListener(he0 receiver, int kind) {
        this.kind = kind;
        this.owner = receiver;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                he0.c(this.owner, dialog, which);
                return;
            case 1:
                he0.d(this.owner, dialog, which);
                return;
            case 2:
                he0.a(this.owner, dialog, which);
                return;
            default:
                he0.b(this.owner, dialog, which);
                return;
        }
    }
}
