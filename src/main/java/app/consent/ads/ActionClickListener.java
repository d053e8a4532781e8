/*
 * Click listener whose action code picks what happens. Only action 0 opens the privacy policy page
 * in the browser, and any other code does nothing.
 */
package app.consent.ads;

import android.view.View;

import app.util.Links;

/**
 * Action 0: the privacy button of the ads page opens the privacy policy in the browser.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The context is taken from the clicked view, so the listener keeps no context of
                // its own.
                Links.openUrl(view.getContext(), "https://publisher.example/privacy_policy?hl=pt");
                break;
        }
    }
}
