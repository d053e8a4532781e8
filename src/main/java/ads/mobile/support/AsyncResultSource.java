package ads.mobile.support;

/**
 * Implementations return kotlin.Unit; what flag means is up to each one.
 */
public interface AsyncResultSource {
    kotlin.Unit getAsyncResult(boolean flag);
}
