package app.ui.cloud;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import com.solmevel.palavras_cruzadas_diretas.send_progress.ProgressSaveListener;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Themes;

import androidx.fragment.app.DialogFragment;
import app.prefs.TypefaceHolder;
import app.storage.AlertDialogBuilder;
import app.storage.DispatchRunnable;

/*
 * DialogFragment showing cloud loading and saving progress,
 * a save confirmation, or an error message
 */
public class CloudProgressDialog extends DialogFragment {
    /**
     * -1 means no state has been set yet. Any positive value set before onCreateDialog runs is replayed
     * there, because updateState has no view to fill until contentLayout exists.
     */
    public int state = -1;

    public FrameLayout contentLayout = null;
    public DispatchRunnable dismissAction = null;

    public ProgressSaveListener saveAction = null;

    // Create the dialog drawing the setup state
    @NonNull
    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // Generate and set the content view
        contentLayout = new FrameLayout(requireContext());
        // Each state's view is added to this one container, so switching state swaps the child and
        // keeps the dialog.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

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
        // Manually set custom view holding the content
        dialog.params.view = contentLayout;

        // If we got a state set before, now we can update it
        if (state > 0) {
            // The state is already stored, so this only builds its content into the new
            // contentLayout.
            updateState(state);
        }

        return dialog.create();
    }

    /**
     * A null typeface is passed through to TextView.setTypeface unchanged.
     */
    public static void setStyledText(@NonNull TextView view, @Nullable Typeface typeface,
                                     @StringRes int text) {
        view.setTypeface(typeface);
        view.setText(text);
    }

    // Show the dialog with the given fragment manager
    @Override
    public final void show(@NonNull FragmentManager manager, String tag) {
        // The tag argument is not used; the fragment is always shown under "ReceiveError", and
        // nothing is shown when isStateSaved() is true.
        if (!manager.isStateSaved()) {
            super.show(manager, "ReceiveError");
        }
    }

    // Update dialog state
    public final void updateState(int newState) {
        // The state is stored before the activity check, so a call made with no activity is still
        // kept for onCreateDialog to replay.
        state = newState;

        // With no activity there is no inflater, so only the stored state changes.
        var activity = getActivity();
        if (activity == null) {
            return;
        }

        View content = null;

        // Error states share one layout and one close action. State 3 has no override below, so it
        // keeps the generic error texts.
        if (newState == 3
                || newState == 1
                || newState == 7
                || newState == 2
                || newState == 8) {
            // Inflate the content view
            content = activity.getLayoutInflater()
                    .inflate(R.layout.progress_recv_dialog, null);

            // Title and content of the response
            @StringRes int cTitleText = R.string.sw_cloud_gen_error_title;
            // These generic texts are the fallback and are replaced only by the state checks that
            // follow.
            @StringRes int cCodeText = R.string.sw_cloud_gen_error;

            if (newState == 2) {
                cTitleText = R.string.sw_cloud_wrong_code_title;
                cCodeText = R.string.sw_cloud_wrong_code;
            }

            if (newState == 1) {
                cTitleText = R.string.sw_cloud_net_error_title;
                cCodeText = R.string.sw_cloud_net_error;
            }

            if (newState == 7) {
                cTitleText = R.string.sw_cloud_old_app_title;
                cCodeText = R.string.sw_cloud_old_app;
            }

            if (newState == 8) {
                cTitleText = R.string.sw_cloud_freq_error_title;
                cCodeText = R.string.sw_cloud_freq_error;
            }

            // Typefaces for the dialog texts
            TypefaceHolder typefaces = TypefaceHolder.from(activity);
            var titleTypeface = typefaces.titleTypeface;
            var textTypeface = typefaces.bodyTypeface;

            // Error title
            TextView title = content.findViewById(R.id.sw_recv_diag_title);
            setStyledText(title, titleTypeface, cTitleText);

            // Error text
            TextView codeText = content.findViewById(R.id.sw_recv_diag_text);
            setStyledText(codeText, textTypeface, cCodeText);

            // Close button
            AppCompatButton closeButton = content.findViewById(R.id.sw_recv_diag_btn);
            // All error states use listener code 1.
            ButtonClickListener listener = new ButtonClickListener(this, 1);
            closeButton.setTypeface(titleTypeface);
            closeButton.setText(R.string.sw_send_error_close);
            closeButton.setOnClickListener(listener);
        }

        // States 4 and 5 share the progress layout. The title, the message and the button
        // visibility depend on which one it is.
        if (newState == 4
                || newState == 5) {
            // Inflate the content view
            content = activity.getLayoutInflater()
                    .inflate(R.layout.progress_recv_dialog_loading, null);

            // Typefaces for the dialog texts
            TypefaceHolder typefaces = TypefaceHolder.from(activity);
            var titleTypeface = typefaces.titleTypeface;
            var textTypeface = typefaces.bodyTypeface;

            // Set the title according to the state
            @StringRes int titleText = R.string.sw_cloud_loading;
            if (newState == 5) {
                titleText = R.string.sw_cloud_saving;
            }
            TextView title = content.findViewById(R.id.sw_recv_diag_title);
            setStyledText(title, titleTypeface, titleText);

            // Show the don't-close message when saving
            TextView textView = content.findViewById(R.id.sw_recv_diag_content);
            // In state 4 the message is removed from the layout, so it takes no space.
            if (newState == 5) {
                setStyledText(textView, textTypeface, R.string.sw_cloud_dont_close);
            } else {
                // Hide the message when loading
                textView.setVisibility(View.GONE);
            }

            // Close button
            AppCompatButton closeButton = content.findViewById(R.id.sw_recv_diag_btn);

            // When loading, the close button is shown
            if (newState == 4) {
                // Only state 4 gets a close button, with listener code 2. In state 5 the button is
                // removed from the layout.
                ButtonClickListener listener = new ButtonClickListener(this, 2);
                closeButton.setTypeface(titleTypeface);
                closeButton.setText(R.string.sw_send_error_close);
                closeButton.setOnClickListener(listener);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }

        // State 6 asks for confirmation before saving and offers both close and save buttons.
        if (newState == 6) {
            // Inflate the content view
            content = activity.getLayoutInflater()
                    .inflate(R.layout.progress_recv_dialog_to_save, null);

            // Typefaces for the dialog texts
            TypefaceHolder typefaces = TypefaceHolder.from(activity);

            var titleTypeface = typefaces.titleTypeface;
            var textTypeface = typefaces.bodyTypeface;

            // Title text
            TextView titleText = content.findViewById(R.id.sw_recv_diag_title);
            setStyledText(titleText, titleTypeface, R.string.sw_cloud_saving);

            // ToSave text
            TextView text = content.findViewById(R.id.sw_recv_diag_text);
            setStyledText(text, textTypeface, R.string.sw_cloud_confirm_save);

            // Switch text
            TextView switchTextView = content.findViewById(R.id.sw_recv_switch_text);
            setStyledText(switchTextView, textTypeface, R.string.sw_cloud_copy_stats);

            SwitchCompat zoomSwitch = content.findViewById(R.id.sw_recv_switch);
            // The switch starts checked each time state 6 is built.
            zoomSwitch.setChecked(true);

            // Close button
            AppCompatButton closeButton = content.findViewById(R.id.sw_recv_diag_btn);
            // Closing from state 6 uses listener code 0, unlike the error and loading states.
            ButtonClickListener listener = new ButtonClickListener(this, 0);
            closeButton.setTypeface(titleTypeface);
            closeButton.setText(R.string.sw_send_error_close);
            closeButton.setOnClickListener(listener);

            AppCompatButton saveButton = content.findViewById(R.id.sw_recv_diag_btn_save);
            // The save listener receives the inflated view rather than single widgets.
            SaveClickListener saveListener = new SaveClickListener(
                    this, content);
            saveButton.setTypeface(titleTypeface);
            saveButton.setText(R.string.sw_send_error_save);
            saveButton.setOnClickListener(saveListener);
        }

        // Unless saving, the dialog can be cancelled
        setCancelable(state != 5);

        // Show this content
        contentLayout.removeAllViews();

        // States other than 1 to 8 build no content, which leaves the container empty.
        if (content != null) {
            contentLayout.addView(content);
        }
    }

    // On dialog cancelled by the user
    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        // onDismiss follows every cancel and runs dismissAction there, once.
        super.onCancel(dialog);
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        // super.onDismiss runs before dismissAction.
        super.onDismiss(dialog);

        if (dismissAction != null) {
            dismissAction.run();
        }
    }
}
