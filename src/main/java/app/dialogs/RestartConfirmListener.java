/*
 * Stateless dialog button listener: any button it is attached to simply dismisses the dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

/**
 * The OK button of the restart instructions: the user has read them, so the dialog closes.
 */
public final class RestartConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
