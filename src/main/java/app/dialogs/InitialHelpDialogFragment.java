/*
 * Shows a help layout inside an alert dialog; the layout's continue button sends its clicks to a
 * ClickDispatcher.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import ads.mobile.support.ClickDispatcher;

import androidx.appcompat.app.AlertDialog;

import com.solmevel.palavras_cruzadas_diretas.R;

import androidx.fragment.app.DialogFragment;


public class InitialHelpDialogFragment extends DialogFragment {
    public final ClickDispatcher clickListener = new ClickDispatcher(7, this);

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The swDay style is fixed here, whatever the night mode.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.swDayDialogTheme);
        // Inflated with no parent, so the layout's root parameters are dropped; setView then
        // places the view in the dialog.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.initial_help_layout, null);
        if (view != null) {
            Button continueButton = view.findViewById(R.id.help_continue);
            // The null checks let the dialog still build if the layout lacks the button, which
            // then has no click handler.
            if (continueButton != null) continueButton.setOnClickListener(clickListener);
        }
        builder.setView(view);
        return builder.create();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Uses a fixed tag. Skipping once state is saved avoids the IllegalStateException that a
        // fragment commit after onSaveInstanceState throws.
        if (!manager.isStateSaved()) super.show(manager, "InitialHelp");
    }
}
