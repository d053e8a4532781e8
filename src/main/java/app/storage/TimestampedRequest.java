/*
 * Holds a level record, a kind code and a callback together with its creation time in seconds from
 * ConsentText.currentTimeSeconds; DispatchRunnable type 0 runs the callback.
 */
package app.storage;

import app.prefs.AppPrefs;
import app.prefs.LevelRecord;
import consent.ConsentText;
import tasks.TaskEntry;

public final class TimestampedRequest implements TaskEntry {
    public final LevelRecord request;
    public final int kind;
    public final RequestCallback callback;
    public final long createdAt;

    public TimestampedRequest(LevelRecord request, int kind, AppPrefs prefs, RequestCallback callback) {
        this.request = request;
        this.kind = kind;
        this.callback = callback;
        this.createdAt = ConsentText.currentTimeSeconds();
    }
}
