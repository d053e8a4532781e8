/*
 * Shows a settings dialog with a switch that locks screen rotation and a close button.
 * onCreateDialog loads AppPrefs first, then inflates the layout, sets typefaces, attaches both
 * listeners with this fragment, and sets the switch from the stored flag. setRotationLocked writes
 * each change straight to preferences, so closing needs no save step.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import ads.mobile.support.ClickDispatcher;

import app.prefs.AppPrefs;
import app.prefs.TypefaceHolder;
import app.storage.AlertDialogBuilder;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;

import alerts.AlertController;
import androidx.fragment.app.DialogFragment;

import listeners.OrientationSwitchListener;

public class RotationSettingsDialogFragment extends DialogFragment {
    /**
     * Kept so the later steps can look up child views; it stays null if inflation yields nothing.
     */
    public View contentView = null;
    public StartPage activity = null;
    /**
     * Null until onCreateDialog runs; setRotationLocked needs it to be set.
     */
    public AppPrefs settings = null;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // Loaded first because both the initial switch state and setRotationLocked read it.
        this.settings = AppPrefs.getInstance(getContext());
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(
                R.layout.rotation_settings_layout,
                null);
        this.contentView = inflate;
        AlertController controller = builder.controller;
        // Handed to the controller as the dialog body before the null check below.
        controller.customView = inflate;
        if (inflate != null) {
            // The title and orientation text take their typefaces from TypefaceHolder; a view that
            // is not found is skipped.
            TypefaceHolder from = TypefaceHolder.from(getContext());
            TextView textView = this.contentView.findViewById(com.solmevel.palavras_cruzadas_diretas.R.id.rs_title);
            if (textView != null) textView.setTypeface(from.titleTypeface);
            TextView textView2 = this.contentView.findViewById(com.solmevel.palavras_cruzadas_diretas.R.id.rs_ori_text);
            if (textView2 != null) textView2.setTypeface(from.orientationTypeface);
        }
        View view = this.contentView;
        if (view != null) {
            view.findViewById(com.solmevel.palavras_cruzadas_diretas.R.id.rs_close)
             .setOnClickListener(new ClickDispatcher(8, this));
            ((SwitchCompat) this.contentView.findViewById(com.solmevel.palavras_cruzadas_diretas.R.id.rs_ori_switch))
             .setOnCheckedChangeListener(new OrientationSwitchListener(1, this));
        }
        View view2 = this.contentView;
        if (view2 != null && this.settings != null) {
            SwitchCompat switchCompat = view2
             .findViewById(com.solmevel.palavras_cruzadas_diretas.R.id.rs_ori_switch);
            // Checked means rotation is locked, the inverse of autoRotate: autoRotate true leaves
            // the switch unchecked, and false checks it.
            if (switchCompat != null) switchCompat.setChecked(!this.settings.autoRotate);
        }
        Dialog create = builder.create();
        // Cancelable is set on both the dialog and the fragment, so both back and a touch outside
        // close it.
        create.setCancelable(true);
        create.setCanceledOnTouchOutside(true);
        setCancelable(true);
        return create;
    }

    /** The rotation switch changed; checked locks the rotation. The setting is stored at once. */
    public final void setRotationLocked(boolean locked) {
        // The in-memory flag and the stored AUTOROT key get the same inverted value; for example,
        // locked true stores false. apply writes in the background without blocking.
        settings.autoRotate = !locked;
        settings.editor.putBoolean("AUTOROT", !locked);
        settings.editor.apply();
    }

    /** The close button: the setting is already stored, so the dialog just closes. */
    public final void applySettings() {
        dismiss();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Uses a fixed tag and is skipped once the manager's state is saved.
        if (!manager.isStateSaved()) super.show(manager, "RotSettings");
    }
}
