/*
 * Handles clicks on the send-progress dialog's buttons; the action code fixed at construction
 * either dismisses the owner dialog or opens a progress page in send or receive mode, then
 * dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

/**
 * Progress button listener.
 * The same button listeners for progress layout.
 */
public final class ProgressButtonListener implements View.OnClickListener {
  private final static int CLOSE = 0;
  private final static int SEND = 1;

  public final SendProgressDialog owner;

  /**
   * Set once in the constructor: 0 closes, 1 sends, and any other value, such as 2, receives.
   */
  public final int action;

  public ProgressButtonListener(final SendProgressDialog owner, final int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public void onClick(final android.view.View view) {
    switch (action) {
      case CLOSE: {
        // Close button.
        owner.dismiss();
        break;
      }

      case SEND: {
        // Start send progress.
        final android.content.Context context = owner.getContext();
        // The owner's tabletMode picks which page class is opened.
        final Class<?> aClass = owner.tabletMode ? com.solmevel.palavras_cruzadas_diretas.tablet.ProgressPageTablet.class : com.solmevel.palavras_cruzadas_diretas.send_progress.ProgressPage.class;
        final android.content.Intent intent = new android.content.Intent(context, aClass);
        // The MODE extra carries SEND here and RECEIVE in the default branch.
        intent.putExtra("MODE", "SEND");
        // CLEAR_TOP with SINGLE_TOP brings an existing page instance back to the top instead of
        // stacking a second copy.
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

        // Finally dismiss dialog.
        owner.dismiss();
        break;
      }

      // Any action other than 0 or 1 ends up here.
      default: {
        // Start receive progress.
        final android.content.Context context = owner.getContext();
        final Class<?> aClass = owner.tabletMode ? com.solmevel.palavras_cruzadas_diretas.tablet.ProgressPageTablet.class : com.solmevel.palavras_cruzadas_diretas.send_progress.ProgressPage.class;
        final android.content.Intent intent = new android.content.Intent(context, aClass);
        intent.putExtra("MODE", "RECEIVE");
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

        // Finally dismiss dialog.
        owner.dismiss();
        break;
      }
    }
  }
}
