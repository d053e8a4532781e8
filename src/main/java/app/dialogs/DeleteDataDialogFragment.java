/*
 * Builds the confirmation alert for deleting the app's data. It picks the swRisky night or day
 * style from the activity's theme, takes the title and message from resources, and wires both
 * buttons to one DialogActionHandler.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import ads.mobile.support.DialogActionHandler;

import app.storage.AlertDialogBuilder;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Themes;

import alerts.AlertController;
import androidx.fragment.app.DialogFragment;

public class DeleteDataDialogFragment extends DialogFragment {
    public final DialogActionHandler dialogListener = new DialogActionHandler(1, this);

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // requireContext throws IllegalStateException when the fragment is not attached, rather
        // than returning null as getContext would.
        Resources allRes = requireContext().getResources();
        AlertDialogBuilder builder;
        // The activity is used both for reading the theme that is tested and as the builder's
        // context.
        Context context = requireActivity();
        int nightMode = Themes.themeCode(context.getTheme());
        // Only MODE_NIGHT_YES picks the night style; every other code falls to the day style.
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            builder = new AlertDialogBuilder(context,
             R.style.swRiskyNightDialogTheme);
        } else builder = new AlertDialogBuilder(context, R.style.swRiskyDayDialogTheme);
        AlertController controller = builder.controller;
        // The title and message come from string resources, while the button labels below are
        // fixed strings.
        controller.title = allRes.getString(R.string.del_dialog_title);
        controller.message = allRes.getString(R.string.del_dialog_content);
        controller.positiveButtonText = "Sim, apagar";
        // Both buttons share this listener.
        controller.positiveButtonListener = dialogListener;
        controller.negativeButtonText = "Não";
        controller.negativeButtonListener = dialogListener;
        return builder.create();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // The tag argument is ignored and a fixed tag is used. Nothing is shown when manager.isStateSaved()
        // returns true.
        if (!manager.isStateSaved()) super.show(manager, "AboutDeleteData");
    }
}
