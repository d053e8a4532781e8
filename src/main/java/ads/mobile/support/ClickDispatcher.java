/*
 * Routes clicks from many screens through one listener: kind picks which action onClick runs, and
 * target is the object that action works on. Some branches also read a holder from the clicked
 * view's tag, so that view must carry the holder type its branch expects. Depending on kind, a
 * click forwards to the target, selects a question through an AlvoliaController, opens a dialog
 * through a fragment manager, or copies text to the clipboard.
 */
package ads.mobile.support;

import ads_mobile_sdk.bo1;
import ads_mobile_sdk.kq0;
import ads_mobile_sdk.l00;
import ads_mobile_sdk.us2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.dialogs2.AboutMcpDialog;

import base.HostActivity;

import com.solmevel.palavras_cruzadas_diretas.OtherAppsPage;
import com.solmevel.palavras_cruzadas_diretas.views.SingleLineQuestionView;

import alvolia.state.AlvoliaController;

import app.dialogs.ClearStatsDialogFragment;
import app.dialogs.InitialHelpDialogFragment;
import app.dialogs.RestartInstructionsDialogFragment;
import app.dialogs.RotationSettingsDialogFragment;
import app.dialogs.SwSettingsDialog;

import sidebar.SideQuestionController;

import app.prefs.TypefaceHolder;

import promo.PromoApps;

import apps.OtherAppsAdapter;
import menus.MenuItemHolder;

import alvolia.CellViewHolder;
import ui.alvolia.SideQuestionAdapter;
import ui.alvolia.QuestionListAdapter;
import ui.alvolia.TabletSideQuestionViewHolder;

import app.ui.StatsFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Set at construction and never checked against the type of target, so a mismatched pair fails
     * with ClassCastException on the first click.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 12 and 14 are explicit; any other value, 13 and negative ones included, runs
        // the clipboard branch.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 pass the target and the clicked view to static methods; kind 2
                // casts target to us2 but calls l00.a with it.
                bo1.a((bo1) this.target, view);
                return;
            case 1:
                kq0.a((kq0) this.target, view);
                return;
            case 2:
                l00.a((us2) this.target, view);
                return;
            case 3:
                QuestionListAdapter alvoliaHolder = (QuestionListAdapter) this.target;
                // A holder without a controller ignores the click.
                if (alvoliaHolder.controller == null) {
                    return;
                }
                // Negative positions are clamped, so a tag reporting -1 selects question 0.
                int max = Math.max(0, ((CellViewHolder) view.getTag()).getPosition());
                AlvoliaController alvoliaController = alvoliaHolder.controller;
                // The question list is hidden before the selection is made.
                alvoliaController.hideQuestionList();
                alvoliaController.selectQuestion(max, false);
                return;
            case 4:
                SideQuestionAdapter gridHolder = (SideQuestionAdapter) this.target;
                Integer[] numArr = gridHolder.indices;
                SideQuestionController hintHolder = gridHolder.sideLists;
                if (hintHolder == null || numArr == null) {
                    return;
                }
                // The tag's position is mapped through indices, so position 3 selects the number
                // stored at indices[3]; a position past the end of the array throws
                // ArrayIndexOutOfBoundsException.
                int intValue = numArr[((TabletSideQuestionViewHolder) view.getTag()).getPosition()].intValue();
                AlvoliaController selectedController = hintHolder.controller;
                // The side lists may have no controller, and then nothing is selected.
                if (selectedController == null) {
                    return;
                }
                selectedController.selectQuestion(intValue, false);
                return;
            case 5:
                ((OtherAppsPage) this.target).OnGoBack(view);
                return;
            case 6:
                OtherAppsAdapter menuHolder = (OtherAppsAdapter) this.target;
                MenuItemHolder menuItemHolder = (MenuItemHolder) view.getTag();
                // The tag must be a MenuItemHolder, and its position indexes PromoApps.links.
                app.util.Links.openStorePage(menuHolder.activity, PromoApps.links[menuItemHolder.getPosition()]);
                return;
            case 7:
                ((InitialHelpDialogFragment) this.target).dismiss();
                return;
            case 8:
                ((RotationSettingsDialogFragment) this.target).applySettings();
                return;
            case 9:
                ((SwSettingsDialog) this.target).applySettings();
                return;
            case 10:
                StatsFragment statsFragment = (StatsFragment) this.target;
                HostActivity hostActivity = statsFragment.getHostActivity();
                // Without a host activity there is no fragment manager to show the dialog, so the
                // click does nothing.
                if (hostActivity != null) {
                    ClearStatsDialogFragment clearStatsDialogFragment = new ClearStatsDialogFragment();
                    // The new dialog keeps this stats fragment in statsHolder.
                    clearStatsDialogFragment.statsHolder = statsFragment;
                    clearStatsDialogFragment.show(hostActivity.getSupportFragmentManager(), "ClearStats");
                    return;
                }
                return;
            case 11:
                AboutMcpDialog aboutMcpDialog = (AboutMcpDialog) this.target;
                // loaded is set to true before the dialog is dismissed.
                aboutMcpDialog.loaded = true;
                aboutMcpDialog.dismiss();
                return;
            case 12:
                // Here target is the HostActivity itself, and its fragment manager shows the
                // dialog under the tag RestartInstructions.
                new RestartInstructionsDialogFragment().show(((HostActivity) this.target).getSupportFragmentManager(), "RestartInstructions");
                return;
            case 14:
                // The error page's contact text: a mail to the developer.
                app.util.Links.openContactMail(view.getContext());
                return;
            default:
                TypefaceHolder typefaceHolder = (TypefaceHolder) this.target;
                Context context = ((SingleLineQuestionView) typefaceHolder.view).getContext();
                // The holder's view, text and popup fields hold a SingleLineQuestionView, the text
                // to copy and an optional PopupWindow; the copy replaces whatever clip was there
                // before.
                String str = (String) typefaceHolder.text;
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Palavras cruzadas diretas", str));
                // Only API levels up to 32 get a toast; from API 33 the system shows its own copy
                // confirmation, so no second notice appears.
                if (Build.VERSION.SDK_INT <= 32) {
                    Toast.makeText(context, "Copiado para a \u00e1rea de transfer\u00eancia", 0).show();
                }
                PopupWindow popupWindow = (PopupWindow) typefaceHolder.popup;
                // After copying, an open popup is closed; a null popup needs nothing.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
        }
    }
}
