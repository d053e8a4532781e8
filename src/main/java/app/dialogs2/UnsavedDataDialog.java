/*
 * Asks whether to save or discard unsaved changes, in a cancelable dialog built from the
 * mcp_unsaved_data_dialog layout with a title, a message and two buttons. The save button runs
 * saveListener and the discard button runs discardListener. Both act on dataSaver, the
 * ConsentLayout that the caller must set before any tap, and then dismiss the dialog. Closing the
 * dialog with back or an outside tap runs neither listener.
 */
package app.dialogs2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.consent.ConsentPrompt;
import app.util.Themes;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AlertDialog;

import app.consent.ui.ConsentLayout;
import app.consent.ui.TabIndicatorHelper;

public class UnsavedDataDialog extends DialogFragment {
    /**
     * Null until the caller sets it; both listeners dereference it on click, so it must be set
     * before the dialog is shown.
     */
    public ConsentLayout dataSaver;
    public final UnsavedDialogClickListener saveListener;
    public final UnsavedDialogClickListener discardListener;

    public UnsavedDataDialog() {
        this.dataSaver = null;
        // Action 0 saves through dataSaver; action 1 makes dataSaver go back without saving.
        this.saveListener = new UnsavedDialogClickListener(this, 0);
        this.discardListener = new UnsavedDialogClickListener(this, 1);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder ab = new AlertDialog.Builder(requireActivity());
        final LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null parent because AlertDialog.Builder.setView attaches the view.
        final View view = inflater.inflate(R.layout.mcp_unsaved_data_dialog, null);
        // If inflation returns null, styling and listener setup are skipped and the dialog has no
        // buttons that act on dataSaver.
        if (view != null) {
            TabIndicatorHelper.getInstance();
            view.setBackgroundColor(Themes.color(view.getContext().getTheme(),
                    R.attr.mcpDialogBackground));

            final TextView titleView = view.findViewById(R.id.mcp_unsaved_title);
            if (titleView != null) {
                titleView.setText(R.string.mcp_unsaved_title);
                // Each ConsentPrompt font is applied only when set; otherwise the layout's
                // typeface stays.
                if (ConsentPrompt.headingTypeface != null) {
                    titleView.setTypeface(ConsentPrompt.headingTypeface);
                }
            }
            final TextView textView = view.findViewById(R.id.mcp_unsaved_text);
            if (textView != null) {
                textView.setText(R.string.mcp_unsaved_text);
                if (ConsentPrompt.bodyTypeface != null) {
                    textView.setTypeface(ConsentPrompt.bodyTypeface);
                }
            }

            final AppCompatButton saveButton = view.findViewById(R.id.mcp_unsaved_save);
            if (saveButton != null) {
                saveButton.setOnClickListener(saveListener);
                saveButton.setText(R.string.mcp_unsaved_save);
                if (ConsentPrompt.headingTypeface != null) {
                    saveButton.setTypeface(ConsentPrompt.headingTypeface);
                }
            }
            final AppCompatButton discardButton = view.findViewById(R.id.mcp_unsaved_discard);
            if (discardButton != null) {
                discardButton.setOnClickListener(discardListener);
                discardButton.setText(R.string.mcp_unsaved_discard);
                if (ConsentPrompt.headingTypeface != null) {
                    discardButton.setTypeface(ConsentPrompt.headingTypeface);
                }
            }
        }

        ab.setView(view);

        final Dialog d = ab.create();
        // The fragment's own cancelable flag is set as well, since DialogFragment applies it to
        // the dialog when shown.
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);
        setCancelable(true);
        return d;
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Skipped once the manager has saved its state, since committing then throws
        // IllegalStateException; the given tag is replaced by a fixed one.
        if (!manager.isStateSaved()) {
            super.show(manager, "UnsavedDialog");
        }
    }
}
