/*
 * Starts saving a downloaded progress by marking the progress page finished and moving its open
 * error dialog, if any, to state 5. It then queues BackgroundTask kind 5 with the copyStats flag
 * on the database's query executor.
 */
package com.solmevel.palavras_cruzadas_diretas.send_progress;

import app.storage.BackgroundTask;

/** Save step of a downloaded progress (kind 2: the progress page). */
public final class ProgressSaveListener {
    public final int kind;
    public final Object target;

    public ProgressSaveListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Shows "saving" and merges the downloaded progress on the database thread. */
    public void onSave(boolean copyStats) {
        ProgressPage page = (ProgressPage) target;
        // Set before the background work is queued, so the page is already marked finished while
        // the merge runs.
        page.finished = true;
        if (page.errorDialog != null) {
            page.errorDialog.updateState(5);
        }
        page.appRepository.database.queryExecutor.execute(new BackgroundTask(5, page, copyStats));
    }
}
