package app.init;

/**
 * The state of an initialization.
 */
public enum InitializationState {
    /**
     * Initialization has not yet been started.
     */
    NOT_STARTED,

    /**
     * Initialization is currently in progress.
     */
    INITIALIZING,

    /**
     * Initialization successfully completed.
     */
    COMPLETE,

    /**
     * Initialization took too long to complete.
     */
    TIMED_OUT,

    /**
     * Initialization encountered an error.
     */
    FAILED
}
