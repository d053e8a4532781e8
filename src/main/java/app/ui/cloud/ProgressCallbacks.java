package app.ui.cloud;

/** Replies of the progress server, handed over on the UI thread. */
public interface ProgressCallbacks {
    /** Reply to an upload, or null when the server could not be reached. */
    void onUploadReply(byte[] reply);

    /** A digit (0-9), delete (-1) or blank (-2) key was pressed on the key pad. */
    void onKey(int code);
}
