package ads.mobile.support;

/**
 * Combines a fetch by string, int and time source with a readiness check.
 */
public interface Fetcher {
    Object fetch(String str, int i, TimeSupport.TimeSource timeSource);

    boolean isReady();
}
