package app.ui.cloud;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Themes;

import androidx.fragment.app.DialogFragment;
import alerts.AlertController;
import dialogs.CloseListener;
import app.storage.AlertDialogBuilder;

/*
 * Simple dialog to notify the user about cloud errors
 */
public class CloudErrorDialog extends DialogFragment {
    /**
     * Only "CONN" and "FREQ" select specific texts. Any other value, including this default, shows
     * the generic error. The field must not be null, because equals is called on it.
     */
    public String errorCode = "ERR";

    // Create the dialog showing the error for the current code
    @NonNull
    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // A result of 2 selects the night theme; any other value selects the day theme.
        boolean darkMode = (Themes.themeCode(requireContext().getTheme()) == AppCompatDelegate.MODE_NIGHT_YES);
        int dialogTheme;
        if (darkMode) {
            dialogTheme = R.style.swGeneralNightDialogTheme;
        } else {
            dialogTheme = R.style.swGeneralDayDialogTheme;
        }

        // Build the dialog
        var dialog = new AlertDialogBuilder(requireActivity(), dialogTheme);
        AlertController params = dialog.params;

        // Title and content of the response
        @StringRes int cTitleText = R.string.sw_cloud_gen_error_title;
        @StringRes int cCodeText = R.string.sw_cloud_gen_error;

        // The comparison is exact and case-sensitive.
        if (errorCode.equals("CONN")) {
            cTitleText = R.string.sw_cloud_net_error_title;
            cCodeText = R.string.sw_cloud_net_error;
        } else if (errorCode.equals("FREQ")) {
            cTitleText = R.string.sw_cloud_freq_error_title;
            cCodeText = R.string.sw_cloud_freq_error;
        }

        // Fill error title
        params.title = params.context.getText(cTitleText);

        // Fill error content
        params.message = params.context.getText(cCodeText);

        // Add neutral button
        CloseListener listener = new CloseListener();
        params.neutralText = params.context.getText(R.string.sw_send_error_close);
        params.neutralListener = listener;

        return dialog.create();
    }

    // Show the dialog with the given fragment manager
    @Override
    public final void show(@NonNull FragmentManager manager, String tag) {
        // The tag argument is not used; the dialog is always shown under "SendError", and nothing
        // is shown when isStateSaved() is true.
        if (!manager.isStateSaved()) {
            super.show(manager, "SendError");
        }
    }
}
