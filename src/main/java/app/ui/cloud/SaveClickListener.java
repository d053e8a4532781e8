/*
 * Forwards a tap on the confirm state's save button to the dialog's saveAction, passing the
 * current position of the stats switch.
 */
package app.ui.cloud;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.solmevel.palavras_cruzadas_diretas.R;

/** Save button of the confirm state: saves the downloaded progress, with the stats if switched on. */
public final class SaveClickListener implements View.OnClickListener {
    public final CloudProgressDialog dialog;
    public final View content;

    public SaveClickListener(CloudProgressDialog dialog, View content) {
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        // With no saveAction set, the tap does nothing.
        if (dialog.saveAction != null) {
            // The switch is looked up and read at click time, so the value passed is its state at
            // the moment of the tap.
            dialog.saveAction.onSave(((SwitchCompat) content.findViewById(R.id.sw_recv_switch)).isChecked());
        }
    }
}
