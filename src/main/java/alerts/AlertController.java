/*
 * Plain holder for the parts of a dialog. A builder fills these public fields, and create() copies
 * only the ones that are not null, so a part left null is not shown.
 */
package alerts;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The texts, buttons and custom view of an alert dialog being built; AlertDialogBuilder.create()
 * hands them to the AppCompat builder.
 */
public final class AlertController {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
    /**
     * When both view and customView are set, the dialog gets view and customView is ignored.
     */
    public View view;
    public View customView;

    public AlertController(Context context) {
        this.context = context;
    }
}
