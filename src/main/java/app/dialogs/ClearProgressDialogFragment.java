package app.dialogs;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import ads.mobile.support.DialogActionHandler;

import app.storage.AlertDialogBuilder;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;
import app.util.Themes;

import alerts.AlertController;
import androidx.fragment.app.DialogFragment;

/**
 * Confirms wiping all progress. Both buttons share a handler built with 3.
 */
public class ClearProgressDialogFragment extends DialogFragment {
    public StartPage activity = null;
    public final DialogActionHandler dialogListener = new DialogActionHandler(3, this);

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        AlertDialogBuilder builder;
        // The theme is read from the context while the builder uses the activity. Only MODE_NIGHT_YES selects the
        // night style.
        int nightMode = Themes.themeCode(getContext().getTheme());
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES)
         builder = new AlertDialogBuilder(getActivity(), R.style.swRiskyNightDialogTheme);
        else builder = new AlertDialogBuilder(getActivity(), R.style.swRiskyDayDialogTheme);
        AlertController controller = builder.controller;
        // Texts are hard-coded Portuguese, not resource strings.
        controller.title = "Apagar progresso?";
        controller.message = "Todo o seu progresso será apagado e você começará do começo.";
        controller.positiveButtonText = "Sim, apagar";
        controller.positiveButtonListener = dialogListener;
        controller.negativeButtonText = "Não";
        controller.negativeButtonListener = dialogListener;
        return builder.create();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // A fixed tag is used whatever the caller passes. Nothing is shown once the manager's
        // state is saved.
        if (!manager.isStateSaved()) super.show(manager, "ClearProgress");
    }
}
