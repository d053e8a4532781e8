package app.dialogs;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.j0_2;

import ads.mobile.support.DialogActionHandler;

import app.storage.AlertDialogBuilder;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;
import com.google.android.gms.internal.measurement.f4_2;

import alerts.AlertController;
import alerts.AppDialogFragment;

/**
 * Confirms wiping all progress. Both buttons share a handler built with 3.
 */
public class ClearProgressDialogFragment extends AppDialogFragment {
    public StartPage activity = null;
    public final DialogActionHandler dialogListener = new DialogActionHandler(3, this);

    @Override
    public final Dialog O() {
        AlertDialogBuilder builder;
        // The theme is read from i() while the builder uses e(). Only MODE_NIGHT_YES selects the
        // night style.
        int nightMode = f4_2.d(i().getTheme());
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES)
         builder = new AlertDialogBuilder(e(), R.style.swRiskyNightDialogTheme);
        else builder = new AlertDialogBuilder(e(), R.style.swRiskyDayDialogTheme);
        AlertController controller = (AlertController) builder.controller;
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
    public final void R(j0_2 manager, String tag) {
        // A fixed tag is used whatever the caller passes. Nothing is shown while manager.M() is
        // true.
        if (!manager.M()) super.R(manager, "ClearProgress");
    }
}
