/*
 * Handles the about page's buttons by the kind chosen at construction. Every action needs
 * layout.aboutPage, so clicks are ignored while it is null. Kinds 2 and 3 open dialogs under fixed
 * fragment tags, and any kind above 3 takes the consent-manager path.
 */
package privacy;

import android.view.View;

import app.util.Links;
import com.solmevel.palavras_cruzadas_diretas.about_settings.AboutPageV2Layout;

import app.dialogs.DeleteDataDialogFragment;
import app.dialogs.OtherRequestDialogFragment;
import app.consent.ui.McpStateManager;
import app.dialogs2.AboutMcpDialog;
import app.storage.DispatchRunnable;

/**
 * Buttons of the about page: 0 header back, 1 contact, 2 delete data, 3 other request, 4 consent
 * manager (asks for the vendor list and waits for it in AboutMcpDialog when it is not loaded yet).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final AboutPageV2Layout layout;
    public final int kind;

    public ButtonClickListener(AboutPageV2Layout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (layout.aboutPage == null) {
            return;
        }
        switch (kind) {
            case 0:
                // Going through the dispatcher lets enabled back callbacks, such as the one for an
                // open settings panel, take the press before the default action.
                layout.aboutPage.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                Links.openContactMail(layout.aboutPage);
                break;
            case 2:
                new DeleteDataDialogFragment().show(layout.aboutPage.getSupportFragmentManager(), "AboutDeleteData");
                break;
            case 3:
                new OtherRequestDialogFragment().show(layout.aboutPage.getSupportFragmentManager(), "AboutOtherReq");
                break;
            default:
                // When showPendingConsent returns true, the click ends there. Otherwise the
                // vendor-list fetch is started before the dialog opens, so loading overlaps with
                // showing it.
                if (!layout.showPendingConsent()) {
                    // The list is asked for at once; the dialog shows the purposes page when it comes.
                    McpStateManager manager = McpStateManager.instance;
                    // With no manager instance, no fetch starts, but the dialog still opens.
                    if (manager != null) {
                        manager.vendorListTask.fetch(true);
                    }
                    AboutMcpDialog dialog = new AboutMcpDialog();
                    dialog.connectionChecker = new DispatchRunnable(16, layout);
                    dialog.show(layout.aboutPage.getSupportFragmentManager(), "AboutMCP");
                }
                break;
        }
    }
}
