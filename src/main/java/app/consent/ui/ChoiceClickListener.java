package app.consent.ui;

import android.view.View;

import app.choices.ParcelUtils;

/**
 * Click listener for the accept and save buttons of the purposes page.
 */
public final class ChoiceClickListener implements View.OnClickListener {

    public final int action;

    public final ConsentLayout owner;

    public final int choice;

    public ChoiceClickListener(ConsentLayout owner, int choice, int action) {
        this.action = action;
        this.owner = owner;
        this.choice = choice;
    }

    @Override
    public final void onClick(View view) {
        // Both actions close the layout before the choice is applied. Action 0 passes true to
        // applyChoices and any other action passes false.
        switch (action) {
            case 0:
                owner.close();
                ParcelUtils.applyChoices(owner.consent, choice, true);
                break;
            default:
                owner.close();
                ParcelUtils.applyChoices(owner.consent, choice, false);
                break;
        }
    }
}
