/*
 * Routes clicks from two kinds of owner through one listener. A CloudProgressDialog target is
 * dismissed whatever its kind. A progress-page target either goes back, or queues an upload on the
 * database executor.
 */
package app.ui.cloud;

import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.send_progress.ProgressPage;

import app.storage.BackgroundTask;

/**
 * Buttons of the progress page (kind 0 makes a key by uploading the progress, kind 1 goes back)
 * and the close buttons of CloudProgressDialog (kinds 0, 1, 2).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // For a dialog the kind is ignored; every close button only dismisses.
        if (target instanceof CloudProgressDialog) {
            ((CloudProgressDialog) target).dismiss();
            return;
        }
        ProgressPage page = (ProgressPage) target;
        if (kind == 1) {
            page.OnGoBack(view);
        } else if (!page.busy && page.appRepository != null) {
            page.busy = true;
            page.appRepository.database.queryExecutor.execute(new BackgroundTask(4, page, page.appRepository.database));
        }
    }
}
