package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import app.prefs.TypefaceHolder;
import app.storage.AlertDialogBuilder;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Themes;

import androidx.fragment.app.DialogFragment;
import base.HostActivity;

/* Dialog to send or receive progress. */
public class SendProgressDialog extends DialogFragment {
  /**
   * Picks which progress page the buttons open. It is read at click time, so it must be set before
   * a button is tapped.
   */
  public boolean tabletMode = false;

  @Override
  @NonNull
  public final Dialog onCreateDialog(@Nullable android.os.Bundle savedInstanceState) {
    // Get host activity. To correctly switch theme.
    final HostActivity hostActivity = (HostActivity) requireActivity();

    // Initialize inflater from activity context.
    final LayoutInflater dialogInflater = hostActivity.getLayoutInflater();

    // Pick dialog theme.
    final int dialogTheme = Themes.themeCode(hostActivity.getTheme()) == AppCompatDelegate.MODE_NIGHT_YES ? R.style.swNightDialogTheme : R.style.swDayDialogTheme;

    // Create dialog builder with the chosen theme.
    final AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity, dialogTheme);

    // Inflate dialog view.
    View dialogView = dialogInflater.inflate(R.layout.send_progress_layout, null);

    // Assign typefaces and actions here.
    if (dialogView != null) {
      // The view's context comes from the activity inflater, so typefaces are loaded with that
      // context.
      final Context context = dialogView.getContext();
      final TypefaceHolder typefaceHolder = TypefaceHolder.getInstance(context);

      final Typeface titleTypeface = typefaceHolder.titleTypeface;
      final Typeface textTypeface = typefaceHolder.bodyTypeface;

      // Assign typeface to main title.
      final TextView progAction = dialogView.findViewById(R.id.prog_action);
      // The layout must contain every id used here. Unlike the settings dialog there are no null
      // checks.
      progAction.setTypeface(titleTypeface);

      // Assign typeface to upload title.
      final TextView uploadTitle = dialogView.findViewById(R.id.prog_upload_title);
      uploadTitle.setTypeface(textTypeface);

      // Assign typeface to download title.
      final TextView downloadTitle = dialogView.findViewById(R.id.prog_download_title);
      downloadTitle.setTypeface(textTypeface);

      // Assign listeners.
      final View closeButton = dialogView.findViewById(R.id.send_progress_close);
      // Codes match ProgressButtonListener: 0 closes, 1 uploads with mode SEND, and 2 downloads
      // through the default RECEIVE branch.
      closeButton.setOnClickListener(new ProgressButtonListener(this, 0));

      final View uploadButton = dialogView.findViewById(R.id.prog_upload_btn);
      uploadButton.setOnClickListener(new ProgressButtonListener(this, 1));

      final View downloadButton = dialogView.findViewById(R.id.prog_download_btn);
      downloadButton.setOnClickListener(new ProgressButtonListener(this, 2));
    }

    builder.params.view = dialogView;

    // Create dialog.
    return builder.create();
  }

  // Shows the dialog with a fixed tag.
  @Override
  public final void show(@NonNull final FragmentManager fm, @Nullable String tag) {
    // The caller's tag is ignored and "SendProgress" is used. Nothing is shown when fm.isStateSaved() is
    // true.
    if (!fm.isStateSaved()) {
      super.show(fm, "SendProgress");
    }
  }
}
