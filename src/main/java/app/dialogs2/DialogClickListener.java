/*
 * Routes a click on an AdPartnersDialog button by its action code: 0 dismisses the dialog, 1
 * selects tab 1, and any other value selects tab 2.
 */
package app.dialogs2;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final AdPartnersDialog owner;
    public final int action;

    public DialogClickListener(AdPartnersDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                owner.dismiss();
                break;
            case 1:
                owner.selectTab(1);
                break;
            default:
                owner.selectTab(2);
                break;
        }
    }
}
