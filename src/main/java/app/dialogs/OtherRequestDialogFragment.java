/*
 * Builds an alert whose four texts all come from string resources, in the swGeneral night or day
 * style chosen from the activity's theme, with both buttons reporting to one DialogActionHandler.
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

public class OtherRequestDialogFragment extends DialogFragment {
    public final DialogActionHandler dialogListener = new DialogActionHandler(2, this);

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // requireContext throws when the fragment is detached, so resources are never read from a
        // null context.
        Resources allRes = requireContext().getResources();
        AlertDialogBuilder builder;
        Context context = requireActivity();
        // Uses the swGeneral styles rather than the swRisky ones; only MODE_NIGHT_YES selects the
        // night variant, and any other code gives the day one.
        int nightMode = Themes.themeCode(context.getTheme());
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES)
         builder = new AlertDialogBuilder(context, R.style.swGeneralNightDialogTheme);
        else builder = new AlertDialogBuilder(context, R.style.swGeneralDayDialogTheme);
        AlertController controller = builder.controller;
        controller.title = allRes.getString(R.string.other_dialog_title);
        controller.message = allRes.getString(R.string.other_dialog_content);
        // The button labels also come from resources, unlike the dialogs that hard-code them.
        controller.positiveButtonText = allRes.getString(R.string.other_dialog_contact);
        // One listener handles both the positive and the negative button.
        controller.positiveButtonListener = dialogListener;
        controller.negativeButtonText = allRes.getString(R.string.other_dialog_cancel);
        controller.negativeButtonListener = dialogListener;
        return builder.create();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // The caller's tag is replaced by a fixed one. Showing is skipped when manager.isStateSaved() is
        // true.
        if (!manager.isStateSaved()) super.show(manager, "AboutOtherReq");
    }
}
