package ads.mobile.support;

public interface ResolverCallback {
    /**
     * Called with a continuation; the returned value is up to each implementation.
     */
    Object resolve(kotlin.coroutines.Continuation continuation);
}
