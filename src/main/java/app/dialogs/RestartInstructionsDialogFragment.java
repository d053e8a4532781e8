package app.dialogs;

import android.app.Dialog;

import androidx.fragment.app.j0_2;

import app.storage.AlertDialogBuilder;

import com.solmevel.palavras_cruzadas_diretas.R;

import alerts.AlertController;
import alerts.AppDialogFragment;

/**
 * Instructions dialog with a single positive button and no negative one.
 */
public class RestartInstructionsDialogFragment extends AppDialogFragment {
    @Override
    public final Dialog O() {
        AlertDialogBuilder builder = new AlertDialogBuilder(e());
        AlertController controller = (AlertController) builder.controller;
        // getText keeps any styled spans in the resource text, unlike getString.
        controller.title = controller.context.getText(R.string.txtInstructionsCapitalized);
        controller.message = controller.context.getText(R.string.txtRestartInstructions);
        // A new listener is built each time the dialog is created.
        RestartConfirmListener listener = new RestartConfirmListener();
        controller.positiveButtonText = controller.context.getText(R.string.txtRestartDialogOK);
        controller.positiveButtonListener = listener;
        return builder.create();
    }

    @Override
    public final void R(j0_2 manager, String tag) {
        // Uses a fixed tag whatever the caller passes. Skipped while manager.M() is true.
        if (!manager.M()) super.R(manager, "RestartInstructions");
    }
}
