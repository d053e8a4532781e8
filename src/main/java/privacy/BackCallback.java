/*
 * Back-key handler for the about page, with its kind fixed at construction. Kind 0 hides the
 * ad-preferences view and switches itself off. Kind 1 scans the layout's parent from the top child
 * down and steps the first ConsentLayout back one page.
 */
package privacy;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import app.consent.ui.ConsentLayout;

import com.solmevel.palavras_cruzadas_diretas.about_settings.AboutPageV2Layout;

/**
 * Back key on the about page: kind 0 closes the privacy-settings panel, kind 1 steps back in the
 * consent pages shown over the page. Both start disabled.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final AboutPageV2Layout layout;
    public final int kind;

    public BackCallback(AboutPageV2Layout layout, int kind) {
        super(false);
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 0) {
            layout.adPrefsView.setVisibility(View.GONE);
            setEnabled(false);
            return;
        }
        ViewGroup parent = (ViewGroup) layout.getParent();
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i) instanceof ConsentLayout) {
                ((ConsentLayout) parent.getChildAt(i)).goBack(false);
                return;
            }
        }
        // With no consent layout left, the callback only switches itself off. The key is not
        // re-dispatched, so this press does nothing further.
        setEnabled(false);
    }
}
