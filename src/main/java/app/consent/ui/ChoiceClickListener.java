/*
 * Closes the consent layout and then applies the user's choices for the screen it was built with.
 * Action 0 (accept) passes true to ConsentChoices.applyChoices, and any other action (save) passes
 * false.
 */
package app.consent.ui;

import android.view.View;

import app.choices.ConsentChoices;

/**
 * Click listener for the accept and save buttons of the purposes page.
 */
public final class ChoiceClickListener implements View.OnClickListener {

    public final int action;

    public final ConsentLayout owner;

    /**
     * This is the page type that opened the purposes page, either 2 or 3.
     */
    public final int screen;

    public ChoiceClickListener(ConsentLayout owner, int screen, int action) {
        this.action = action;
        this.owner = owner;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.close();
                ConsentChoices.applyChoices(owner.consent, screen, true);
                break;
            default:
                owner.close();
                ConsentChoices.applyChoices(owner.consent, screen, false);
                break;
        }
    }
}
