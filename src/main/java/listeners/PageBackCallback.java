/*
 * Steps back through consent pages that lie over StartPage. It searches the start-screen container
 * from the topmost child down and sends the first ConsentLayout it finds back one page. When there
 * is none, it turns itself off and hands the key on.
 */
package listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;

import app.consent.ui.ConsentLayout;

/**
 * Back-key callback of a page (kind 1: StartPage). It is off until the consent pages show over the
 * page; they switch it on and off.
 */
public final class PageBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public PageBackCallback(int kind, Object owner) {
        super(false);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        StartPage page = (StartPage) owner;
        ViewGroup container = (ViewGroup) page.findViewById(R.id.start_screen_container);
        // A missing container gives a count of 0, so the loop is skipped and the key falls
        // through.
        int count = container == null ? 0 : container.getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child instanceof ConsentLayout) {
                // The consent pages go back one page.
                ((ConsentLayout) child).goBack(false);
                return;
            }
        }
        // Nothing is shown over the page: the key gets its default handling.
        setEnabled(false);
        // This re-dispatch reaches the next callback or the default action only because this
        // callback was just disabled; while enabled, the dispatcher would call it again.
        page.getOnBackPressedDispatcher().onBackPressed();
    }
}
