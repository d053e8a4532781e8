package app.ui.cloud;

/** Failures of a progress transfer. */
public interface ErrorCallbacks {
    /** The download request could not reach the server. */
    void onDownloadFailed();
}
