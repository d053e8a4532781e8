package app.dialogs2;

import android.view.View;

import app.choices.ConsentChoices;

public final class UnsavedDialogClickListener implements View.OnClickListener {
    public final UnsavedDataDialog owner;
    public final int action;

    public UnsavedDialogClickListener(UnsavedDataDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 (save) closes dataSaver, calls ConsentChoices.applyChoices on its consent with 2 and
        // false, and dismisses. Every other action calls goBack(true) and dismisses. dataSaver
        // must be set before any click.
        switch (action) {
            case 0:
                owner.dataSaver.close();

                ConsentChoices.applyChoices(owner.dataSaver.consent, 2, false);
                owner.dismiss();
                break;
            default:
            case 1:
                owner.dataSaver.goBack(true);
                owner.dismiss();
                break;
        }
    }
}
