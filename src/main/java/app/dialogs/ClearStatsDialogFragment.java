/*
 * Shows a confirmation alert for resetting the statistics, styled day or night from the current
 * theme, with both buttons reporting to one DialogActionHandler.
 */
package app.dialogs;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import ads.mobile.support.DialogActionHandler;

import app.storage.AlertDialogBuilder;
import app.ui.StatsFragment;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Themes;

import alerts.AlertController;
import androidx.fragment.app.DialogFragment;

public class ClearStatsDialogFragment extends DialogFragment {
    public StatsFragment statsHolder = null;
    public final DialogActionHandler dialogListener = new DialogActionHandler(4, this);

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        AlertDialogBuilder builder;
        // The code returned by Themes.themeCode is compared with MODE_NIGHT_YES; any other value,
        // such as MODE_NIGHT_NO, gives the swRisky day style.
        int nightMode = Themes.themeCode(getContext().getTheme());
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES)
         builder = new AlertDialogBuilder(getActivity(), R.style.swRiskyNightDialogTheme);
        else builder = new AlertDialogBuilder(getActivity(), R.style.swRiskyDayDialogTheme);
        // The texts are set on the builder's controller as fixed strings, not read from resources.
        AlertController controller = builder.controller;
        controller.title = "Zerar estatísticas?";
        controller.message = "As estatísticas serão perdidas. Seu progresso não será zerado.";
        controller.positiveButtonText = "Zerar";
        // The same listener is used for both buttons, so one handler receives both choices.
        controller.positiveButtonListener = dialogListener;
        controller.negativeButtonText = "Cancelar";
        controller.negativeButtonListener = dialogListener;
        return builder.create();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // The caller's tag is ignored in favour of a fixed one. Skipped once the manager's state
        // is saved.
        if (!manager.isStateSaved()) super.show(manager, "ClearStats");
    }
}
