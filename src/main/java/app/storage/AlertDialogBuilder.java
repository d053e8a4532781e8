/*
 * Dialog builder that collects the title, message, buttons and view in an AlertController and
 * copies them onto the AppCompat builder in create. controller and params are the same object, and
 * only parts that are not null are applied.
 */
package app.storage;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alerts.AlertController;

/** AppCompat alert dialog builder whose parts are set as fields of {@link #controller}. */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public final AlertController controller;
    /** The same object as controller. */
    public final AlertController params;
    /** Ad unit id when the builder stands for an interstitial request (SettingsDatabaseHelper.loadInterstitial). */
    public Object adUnitId;

    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    public AlertDialogBuilder(Context context, int theme) {
        super(context, theme);
        // getContext() gives the builder's context, themed when a theme is passed, so the
        // controller holds the same context the dialog uses.
        controller = new AlertController(getContext());
        params = controller;
    }

    @Override
    public AlertDialog create() {
        if (controller.title != null) setTitle(controller.title);
        if (controller.message != null) setMessage(controller.message);
        // A listener is applied only together with its button text; a listener set without text is
        // dropped.
        if (controller.positiveButtonText != null) setPositiveButton(controller.positiveButtonText, controller.positiveButtonListener);
        if (controller.negativeButtonText != null) setNegativeButton(controller.negativeButtonText, controller.negativeButtonListener);
        if (controller.neutralText != null) setNeutralButton(controller.neutralText, controller.neutralListener);
        // When both view fields are set, only view reaches the dialog.
        if (controller.view != null) setView(controller.view);
        else if (controller.customView != null) setView(controller.customView);
        // The dialog is built from the values copied at this moment, so changing the fields after
        // create has no effect on the returned dialog.
        return super.create();
    }
}
