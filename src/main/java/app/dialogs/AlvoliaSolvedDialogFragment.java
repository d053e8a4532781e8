package app.dialogs;

import android.app.Dialog;

import androidx.fragment.app.j0_2;

import ads.mobile.support.DialogActionHandler;

import app.storage.AlertDialogBuilder;

import alerts.AlertController;
import alerts.AppDialogFragment;

/**
 * Offers to clear answers for an already completed crossword. Both buttons share a handler built
 * with 5.
 */
public class AlvoliaSolvedDialogFragment extends AppDialogFragment {
    public int alvoliaIndex = 0;
    public final DialogActionHandler dialogListener = new DialogActionHandler(5, this);

    @Override
    public final Dialog O() {
        // No theme argument is passed, so the builder's default theme applies, not the day or
        // night styles.
        AlertDialogBuilder builder = new AlertDialogBuilder(e());
        AlertController controller = (AlertController) builder.controller;
        controller.title = "Você já completou essa palavra cruzada";
        controller.message = "Exclua as respostas a essa palavra cruzada?";
        controller.positiveButtonText = "Sim, exclua";
        controller.positiveButtonListener = dialogListener;
        controller.negativeButtonText = "Não";
        controller.negativeButtonListener = dialogListener;
        return builder.create();
    }

    @Override
    public final void R(j0_2 manager, String tag) {
        // A fixed tag replaces the caller's. Nothing is shown when manager.M() is true.
        if (!manager.M()) super.R(manager, "AlvoliaSolved");
    }
}
