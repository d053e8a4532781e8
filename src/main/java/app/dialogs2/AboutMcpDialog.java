/*
 * Shows a cancelable loading dialog built from the mcp_load_dialog layout, with a title, a
 * progress view, a no-internet message and a cancel button. onCreateDialog inflates and styles the
 * views, then checks the network once. When the network is up, timeoutRunnable is posted on
 * handler after 500 ms. When it is down, loaded is set and the no-internet message takes the place
 * of the progress view.
 */
package app.dialogs2;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.consent.ConsentPrompt;
import app.util.Themes;

import androidx.fragment.app.DialogFragment;

import app.prefs.ReferrerDetails;

import androidx.appcompat.app.AlertDialog;
import app.storage.DispatchRunnable;

import ads.mobile.support.ClickDispatcher;

import app.consent.ui.TabIndicatorHelper;

/**
 * Loading dialog. The cancel button and onPause both run cancelListener, the same dispatcher built
 * with code 11.
 */
public class AboutMcpDialog extends DialogFragment {
    /**
     * Created in the constructor with the constructing thread's looper; the delayed
     * timeoutRunnable runs on it.
     */
    public final Handler handler;
    public final ClickDispatcher cancelListener;
    public int pollsLeft;

    /**
     * Set to true in onCreateDialog when there is no network, at the same moment the progress view
     * is hidden.
     */
    public boolean loaded;

    public DispatchRunnable connectionChecker;
    /**
     * Looked up in onCreateDialog and left null if the layout lacks it; each use in this class
     * checks for null first.
     */
    public TextView noInternetView;
    public View progressView;

    /**
     * Built with code 22 and this dialog; it is posted only when the network check in
     * onCreateDialog succeeds.
     */
    public final DispatchRunnable timeoutRunnable;

    public AboutMcpDialog() {
        this.handler = new Handler();
        this.cancelListener = new ClickDispatcher(11, this);
        this.pollsLeft = 11;

        this.loaded = false;

        this.connectionChecker = null;
        this.noInternetView = null;
        this.progressView = null;

        this.timeoutRunnable = new DispatchRunnable(22, this);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder ab = new AlertDialog.Builder(requireActivity());
        final LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null parent because AlertDialog.Builder.setView attaches the view
        // itself.
        final View view = inflater.inflate(R.layout.mcp_load_dialog, null);
        // If inflation returns null, every lookup and styling step is skipped and the dialog is
        // still built around a null view.
        if (view != null) {
            TabIndicatorHelper.getInstance();
            noInternetView = view.findViewById(R.id.mcp_load_no_internet);
            progressView = view.findViewById(R.id.mcp_load_progress);

            view.setBackgroundColor(Themes.color(view.getContext().getTheme(),
                    R.attr.mcpDialogBackground));

            final AppCompatButton cancelButton = view.findViewById(R.id.mcp_load_cancel);
            if (cancelButton != null) {
                cancelButton.setOnClickListener(cancelListener);
                cancelButton.setText(R.string.mcp_load_cancel);
                // The ConsentPrompt fonts are applied only when set; otherwise the layout's own
                // typeface stays.
                if (ConsentPrompt.headingTypeface != null) {
                    cancelButton.setTypeface(ConsentPrompt.headingTypeface);
                }
            }

            if (noInternetView != null) {
                noInternetView.setText(R.string.mcp_load_no_internet);
                if (ConsentPrompt.bodyTypeface != null) {
                    noInternetView.setTypeface(ConsentPrompt.bodyTypeface);
                }
            }
            final TextView titleView = view.findViewById(R.id.mcp_load_title);
            if (titleView != null) {
                titleView.setText(R.string.mcp_load_title);
                if (ConsentPrompt.headingTypeface != null) {
                    titleView.setTypeface(ConsentPrompt.headingTypeface);
                }
            }
        }

        ab.setView(view);

        final Dialog d = ab.create();
        // Both the Dialog and the DialogFragment are marked cancelable, since DialogFragment
        // applies its own flag to its dialog; back or a tap outside closes it.
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);
        setCancelable(true);

        // The network is checked once, when the dialog is built; a later change in connectivity
        // does not switch the views.
        final ReferrerDetails s = ReferrerDetails.getInstance(getContext());
        if (s.isNetworkAvailable()) {

            handler.postDelayed(timeoutRunnable, 500);
        } else {
            // With no network the loading ends at once: the progress view becomes INVISIBLE, so it
            // keeps its space, and the no-internet text is shown.
            loaded = true;
            if (progressView != null) {
                progressView.setVisibility(View.INVISIBLE);
            }
            if (noInternetView != null) {
                noInternetView.setVisibility(View.VISIBLE);
            }
        }
        return d;
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Showing is skipped once the manager has saved its state, because committing the
        // transaction then throws IllegalStateException; the given tag is ignored and AboutMCP is
        // used.
        if (!manager.isStateSaved()) {
            super.show(manager, "AboutMCP");
        }
    }

    /**
     * Leaving the screen stops the polling and closes the dialog: the cancel button's action with
     * a null view.
     */
    @Override
    public final void onPause() {
        super.onPause();
        cancelListener.onClick(null);
    }
}
