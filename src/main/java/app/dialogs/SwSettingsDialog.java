package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import ads.mobile.support.ClickDispatcher;

import app.prefs.AppPrefs;
import app.prefs.TypefaceHolder;
import androidx.appcompat.app.AlertDialog;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.AlvoliaPage;
import com.solmevel.palavras_cruzadas_diretas.views.AlvoliaView;
import app.util.Themes;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import zoom.PanZoomController;

import alvolia.state.AlvoliaController;

/**
 * Alvolia settings dialog.
 */
public class SwSettingsDialog extends DialogFragment {
  // View ids.
  public final static int[] titleIds = {
    R.id.ks_title,
    R.id.ks_key_title
  };

  /**
   * Each id here gets the body typeface. Stored keyboard mode 1 maps to ks_full and 0 maps to
   * ks_anagram.
   */
  public final static int[] modeIds = {
    R.id.ks_anagram,
    R.id.ks_full
  };

  public final static int[] soundIds = {
    R.id.ks_key_sound
  };

  // Inflated dialog view.
  public View dialogView = null;

  // Host alvolia page.
  public AlvoliaPage alvoliaPage = null;

  @NonNull
  @Override
  public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Create dialog builder.
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

    // Inflate settings view from activity context.
    final LayoutInflater dialogInflater = requireActivity().getLayoutInflater();
    // With a null root, the layout's own root layout params are not applied against a parent. The
    // builder hosts the view instead.
    dialogView = dialogInflater.inflate(R.layout.alvolia_settings_layout, null);

    // Set it as the builder's custom view.
    builder.setView(dialogView);

    // Here assign typefaces.
    if (dialogView != null) {
      final TypefaceHolder typefaceHolder = TypefaceHolder.getInstance(getAppContext());

      // Set titles with title typeface.
      for (final int id : titleIds) {
        final TextView titleView = dialogView.findViewById(id);
        if (titleView != null) {
          titleView.setTypeface(typefaceHolder.titleTypeface);
        }
      }

      // Set sound switch with its typeface.
      for (final int id : soundIds) {
        final TextView textView = dialogView.findViewById(id);
        if (textView != null) {
          textView.setTypeface(typefaceHolder.bodyTypeface);
        }
      }

      // Set keyboard modes typeface.
      for (final int id : modeIds) {
        final RadioButton modeButton = dialogView.findViewById(id);
        if (modeButton != null) {
          modeButton.setTypeface(typefaceHolder.bodyTypeface);
        }
      }
    }

    // Set close button click listener.
    if (dialogView != null) {
      final View closeButton = dialogView.findViewById(R.id.ks_close);
      closeButton.setOnClickListener(new ClickDispatcher(9, this));
    }

    // Initialize current modes from preferences.
    if (dialogView != null) {
      // Get user preferences.
      final AppPrefs appPrefs = AppPrefs.getInstance(getAppContext());

      // Set current keyboard mode.
      final RadioGroup keyboardRadio = dialogView.findViewById(R.id.ks_radio);
      if (keyboardRadio != null) {
        // Only stored mode 1 selects the full keyboard. Any other value falls back to anagram.
        final int currentId = appPrefs.keyboard == 1 ? R.id.ks_full : R.id.ks_anagram;
        keyboardRadio.check(currentId);
      }

      // Set current key sound value in a switch.
      final SwitchCompat switchCompat = dialogView.findViewById(R.id.ks_key_sound_switch);
      if (switchCompat != null) {
        switchCompat.setChecked(appPrefs.keySound);
      }
    }

    // Create dialog.
    final Dialog dialog = builder.create();
    dialog.setCancelable(true);
    // Back press and outside taps cancel the dialog. A cancel still ends in onDismiss, so settings
    // are saved on every way of closing.
    dialog.setCanceledOnTouchOutside(true);

    setShowsDialog(true);

    return dialog;
  }

  // Shows the dialog with a fixed tag.
  @Override
  public final void show(@NonNull final FragmentManager fm, @Nullable String tag) {
    // The caller's tag is ignored and the fragment is always added as "SwSettings". Nothing is
    // shown when fm.isStateSaved() is true.
    if (!fm.isStateSaved()) {
      super.show(fm, "SwSettings");
    }
  }

  @Override
  public final void onDismiss(@NonNull final DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);

    // Save settings when the dialog is dismissed.
    if (dialogView != null) {
      // Get user preferences.
      final AppPrefs appPrefs = AppPrefs.getInstance(getAppContext());

      // Store selected keyboard mode.
      final RadioGroup keyboardRadio = dialogView.findViewById(R.id.ks_radio);
      if (keyboardRadio != null) {
        // Any checked id other than ks_full stores mode 0. That includes -1, which is returned
        // when nothing is checked.
        final int selectedMode = keyboardRadio.getCheckedRadioButtonId() == R.id.ks_full ? 1 : 0;
        // Writes happen only on change. The in-memory field and the "KEYBRD" key are updated
        // together so they agree.
        if (selectedMode != appPrefs.keyboard) {
          appPrefs.keyboard = selectedMode;
          final SharedPreferences.Editor editor = appPrefs.editor;
          editor.putInt("KEYBRD", selectedMode);
          // apply() writes in the background, but the field above already holds the new value, so
          // readers see it at once.
          editor.apply();
        }
      }

      // Store selected key sound value.
      final SwitchCompat switchCompat = dialogView.findViewById(R.id.ks_key_sound_switch);
      if (switchCompat != null) {
        final boolean isEnabledSelected = switchCompat.isChecked();
        // As with the keyboard mode, the in-memory flag and "KEY_SND" change together and only on
        // a real change.
        if (isEnabledSelected != appPrefs.keySound) {
          appPrefs.keySound = isEnabledSelected;
          final SharedPreferences.Editor editor = appPrefs.editor;
          editor.putBoolean("KEY_SND", isEnabledSelected);
          editor.apply();
        }
      }

      // Compare the page's keyboard mode with the stored one.
      if (alvoliaPage != null) {
        // The stored mode is compared with the page's own mode, not the previous preference, so a
        // page already out of step is also rebuilt.
        if (alvoliaPage.keyboardMode != appPrefs.keyboard) {
          // Keyboard mode changed: remove the layout listener and recreate the page.
          final AlvoliaController controller = alvoliaPage.alvoliaController;
          if (controller != null) {
            final AlvoliaView alvoliaView = controller.view;
            if (alvoliaView != null) {
              final ViewTreeObserver viewTreeObserver = alvoliaView.getViewTreeObserver();
              if (viewTreeObserver != null) {
                final PanZoomController layoutListener = alvoliaView.pan_zoom_controller;
                if (layoutListener != null) {
                  // The pan-zoom listener is detached before recreate so the old view stops
                  // getting global layout callbacks.
                  viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                }
              }
            }
          }
          Themes.skipNextStartAd = true;
          alvoliaPage.recreate();
          // Returns without updateKeySound, since the recreated page starts with the new
          // mode.
          return;
        }
        // Updates the key sound of the answer input.
        alvoliaPage.updateKeySound();
      }
    }
  }

  /** The close button: dismissing saves the choices (onDismiss). */
  public final void applySettings() {
    dismiss();
  }

  private android.content.Context getAppContext() {
    return requireContext().getApplicationContext();
  }
}
