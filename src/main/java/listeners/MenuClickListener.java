/*
 * Routes a click from a start-screen header or drawer button to one StartPage handler, picked by
 * the kind fixed at construction. Every handler receives the clicked view, so it can tell which
 * control fired.
 */
package listeners;

import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.StartPage;

/**
 * Click listener for the start screen's header and drawer buttons; kind picks the StartPage action.
 * Kind 2 belongs to a right header button, which the header does not have.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final StartPage page;
    public final int kind;

    public MenuClickListener(StartPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 2 and any value outside 0 to 10 match no case, so such a click does nothing. A new
        // button needs both a case here and its handler on StartPage.
        switch (kind) {
            case 0:
                page.OpenDrawer(view);
                break;
            case 1:
                page.OnOpenAutorotateDialog(view);
                break;
            case 3:
                page.OnRateMe(view);
                break;
            case 4:
                page.OnContactUs(view);
                break;
            case 5:
                page.OnShareApp(view);
                break;
            case 6:
                page.OnOpenOtherApps(view);
                break;
            case 7:
                page.OnToggleDarkTheme(view);
                break;
            case 8:
                page.OnClearProgress(view);
                break;
            case 9:
                page.OnSendProgress(view);
                break;
            case 10:
                page.OnOpenAboutGame(view);
                break;
            default:
                break;
        }
    }
}
