/*
 * Shows instruction text from resources in an alert with a single confirm button, whose clicks go
 * to a RestartConfirmListener.
 */
package app.dialogs;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import app.storage.AlertDialogBuilder;

import com.solmevel.palavras_cruzadas_diretas.R;

import alerts.AlertController;
import androidx.fragment.app.DialogFragment;

public class RestartInstructionsDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // No style argument is given, so no day or night choice is made here.
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        AlertController controller = builder.controller;
        // getText returns the resource as a CharSequence, which keeps any styling in the string.
        controller.title = controller.context.getText(R.string.txtInstructionsCapitalized);
        controller.message = controller.context.getText(R.string.txtRestartInstructions);
        // A fresh listener is made each time the dialog is created. There is no negative button,
        // so the positive button is the one choice offered.
        RestartConfirmListener listener = new RestartConfirmListener();
        controller.positiveButtonText = controller.context.getText(R.string.txtRestartDialogOK);
        controller.positiveButtonListener = listener;
        return builder.create();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Uses a fixed tag whatever the caller passes. Skipped once the state is saved.
        if (!manager.isStateSaved()) super.show(manager, "RestartInstructions");
    }
}
