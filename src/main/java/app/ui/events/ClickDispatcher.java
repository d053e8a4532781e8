/*
 * Forwards each click to one ClickCallbacks method chosen by the action code fixed at
 * construction; both fields are final, so a dispatcher's target never changes after it is created.
 */
package app.ui.events;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public final ClickCallbacks callbacks;
    public final int action;

    public ClickDispatcher(ClickCallbacks callbacks, int action) {
        this.action = action;
        this.callbacks = callbacks;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0, 1 or 2, negatives included, falls to onMoreInfoClick.
        switch (action) {
            case 0:
                // Action 0 drops the clicked view, since onMasterLinkClick takes no argument; the
                // other cases pass it on.
                callbacks.onMasterLinkClick();
                break;
            case 1:
                callbacks.onGroupRowClick(view);
                break;
            case 2:
                callbacks.onOpenClick(view);
                break;
            default:
                callbacks.onMoreInfoClick(view);
        }
    }
}
