package ads.mobile.support;

public interface ResolverCallback {
    /**
     * Called with a TimeSource; the returned value is up to each implementation.
     */
    Object resolve(TimeSupport.TimeSource timeSource);
}
