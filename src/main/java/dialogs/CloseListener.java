/*
 * Stateless button handler: any button it is attached to closes the dialog, whatever the value of
 * which.
 */
package dialogs;

import android.content.DialogInterface;

/** Button listener that just closes its dialog. */
public final class CloseListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
