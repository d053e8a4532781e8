/*
 * Forwards a switch's checked change to one of three targets picked by kind: the personalised-ads
 * preference, the rotation-lock dialog, or a consent page's own handler. owner is cast to the
 * class its kind needs, so the two must be passed as a matching pair.
 */
package listeners;

import android.widget.CompoundButton;

import app.ui.events.ClickCallbacks;

/**
 * Checked-change listener that forwards by kind. Kind 1: the rotation-lock switch. Kind 2: a switch in a consent page list, passed
 * to the page's onCheckedChanged.
 */
public final class OrientationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public OrientationSwitchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any other kind is ignored. Kind 0 never reads owner.
        switch (kind) {
            case 0: {
                // About page: personalised ads on or off.
                app.prefs.AppPrefs prefs = app.prefs.AppPrefs.getInstance(button.getContext());
                // The in-memory field is set as well as the stored PERS_ADS key, so readers of the
                // shared AppPrefs see the change at once.
                prefs.persAds = checked;
                prefs.editor.putBoolean("PERS_ADS", checked).apply();
                break;
            }
            case 1:
                ((app.dialogs.RotationSettingsDialogFragment) owner).setRotationLocked(checked);
                break;
            case 2:
                ((ClickCallbacks) owner).onCheckedChanged(button, checked);
                break;
        }
    }
}
