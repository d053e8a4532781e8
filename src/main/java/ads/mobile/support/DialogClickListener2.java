/*
 * Forwards the dialog and the pressed button, together with two stored objects, to one of three
 * static handlers chosen by kind. Kind 0 calls he0.a with a URL string, kind 1 calls jo1.a, and
 * every other kind calls om1.a. The last two also pass an nu0 callback.
 */
package ads.mobile.support;

import ads_mobile_sdk.he0;
import ads_mobile_sdk.jo1;
import ads_mobile_sdk.mo1;
import ads_mobile_sdk.nu0;
import ads_mobile_sdk.om1;
import ads_mobile_sdk.pm1;

import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object first, second;

    /**
     * kind and the types of first and second must match, because onClick casts them unchecked.
     */
    public DialogClickListener2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final he0 owner = (he0) first;
                final String url = (String) second;
                he0.a(owner, url, dialog, which);
                break;
            }
            case 1: {
                final mo1 owner = (mo1) first;
                final nu0 cb = (nu0) second;
                jo1.a(owner, cb, dialog, which);
                break;
            }
            default: {
                final pm1 owner = (pm1) first;
                final nu0 cb = (nu0) second;
                om1.a(owner, cb, dialog, which);
                break;
            }
        }
    }
}
