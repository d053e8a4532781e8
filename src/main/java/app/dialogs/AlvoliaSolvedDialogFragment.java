/*
 * Asks, with a two-button alert in fixed Portuguese text, whether to delete the answers of a
 * crossword that is already complete, and reports both buttons to one DialogActionHandler.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import ads.mobile.support.DialogActionHandler;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;


public class AlvoliaSolvedDialogFragment extends DialogFragment {
    public int alvoliaId = 0;
    /**
     * One handler serves both buttons; the platform passes the id of the clicked button to its
     * onClick.
     */
    public final DialogActionHandler dialogListener = new DialogActionHandler(5, this);

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the activity's dialog theme directly; no day or night style is chosen here.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Você já completou essa palavra cruzada");
        builder.setMessage("Exclua as respostas a essa palavra cruzada?");
        builder.setPositiveButton("Sim, exclua", dialogListener);
        builder.setNegativeButton("Não", dialogListener);
        return builder.create();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // A fixed tag replaces the caller's. Nothing is shown when manager.isStateSaved() is true.
        if (!manager.isStateSaved()) super.show(manager, "AlvoliaSolved");
    }
}
