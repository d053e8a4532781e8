/*
 * Sends the two ads page buttons to the ConsentLayout that owns the page. Accept-all closes the
 * layout and saves the choices, and any other action code posts a DelayedAction with kind 1.
 */
package app.consent.ads;

import android.view.View;

import app.choices.ConsentChoices;
import app.consent.ui.ConsentLayout;
import app.consent.ui.DelayedAction;

import com.solmevel.mcp.consent.Layouts.AdPersonalLayout;

/**
 * Buttons of the ads page: action 0 accepts everything and closes, action 1 opens the purposes
 * page with the detailed choices.
 */
public final class AdsPageClickListener implements View.OnClickListener {
    public final AdPersonalLayout page;
    public final int action;

    public AdsPageClickListener(AdPersonalLayout page, int action) {
        this.page = page;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        final ConsentLayout owner = page.consentLayout;
        switch (action) {
            case 0:
                // The layout closes before the save starts, so it is gone even though the choices
                // are written later on a background thread.
                owner.close();
                ConsentChoices.applyChoices(owner.consent, 1, true);
                break;
            default:
                // Posted rather than run now, so the page switch happens after this click has
                // finished being handled.
                owner.post(new DelayedAction(owner, 1));
                break;
        }
    }
}
