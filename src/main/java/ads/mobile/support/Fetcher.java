package ads.mobile.support;

/**
 * Combines a fetch by string, int and continuation with a readiness check.
 */
public interface Fetcher {
    Object fetch(String str, int i, kotlin.coroutines.Continuation continuation);

    boolean isReady();
}
