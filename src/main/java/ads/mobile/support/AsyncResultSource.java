package ads.mobile.support;

/**
 * Implementations return results.Done; what flag means is up to each one.
 */
public interface AsyncResultSource {
    results.Done getAsyncResult(boolean flag);
}
