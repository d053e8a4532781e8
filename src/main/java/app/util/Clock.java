package app.util;

/** The wall clock in seconds, as the preferences and timers store it. */
public final class Clock {
    private Clock() {
    }

    /** Wall-clock time in seconds. */
    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }
}
