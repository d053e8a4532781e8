package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.j0_2;

import ads.mobile.support.ClickDispatcher;

import app.storage.AlertDialogBuilder;

import com.solmevel.palavras_cruzadas_diretas.R;

import alerts.AlertController;
import alerts.AppDialogFragment;

/**
 * First-run help. The layout's continue button is wired to a dispatcher built with 7.
 */
public class InitialHelpDialogFragment extends AppDialogFragment {
    public final ClickDispatcher clickListener = new ClickDispatcher(7, this);

    @Override
    public final Dialog O() {
        // Always uses the day theme, whatever the night mode.
        AlertDialogBuilder builder = new AlertDialogBuilder(e(), R.style.swDayDialogTheme);
        // Inflated with a null parent, so the root's layout params are not applied until the
        // dialog hosts it.
        View view = H().getLayoutInflater().inflate(R.layout.initial_help_layout, null);
        if (view != null) {
            Button continueButton = view.findViewById(R.id.help_continue);
            // Missing view or button leaves the dialog without that click handler rather than
            // failing.
            if (continueButton != null) continueButton.setOnClickListener(clickListener);
        }
        ((AlertController) builder.controller).customView = view;
        return builder.create();
    }

    @Override
    public final void R(j0_2 manager, String tag) {
        if (!manager.M()) super.R(manager, "InitialHelp");
    }
}
