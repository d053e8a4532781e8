/*
 * Runs when the copy popup closes. It drops the popup reference on the shared holder and takes the
 * highlight off the question line the popup belonged to.
 */
package popup;

import android.widget.PopupWindow;

import app.prefs.TypefaceHolder;

import com.solmevel.palavras_cruzadas_diretas.views.SingleLineQuestionView;

/** When the copy popup closes, the question line loses its highlight. */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final TypefaceHolder copyPopup;

    public PopupDismissListener(TypefaceHolder copyPopup) {
        this.copyPopup = copyPopup;
    }

    @Override
    public void onDismiss() {
        SingleLineQuestionView questionView = (SingleLineQuestionView) copyPopup.view;
        // The holder's view must be a SingleLineQuestionView, or the cast above throws.
        copyPopup.popup = null;
        if (questionView.highlighted) {
            questionView.highlighted = false;
            // Redraws only when the highlight was on.
            questionView.invalidate();
        }
    }
}
