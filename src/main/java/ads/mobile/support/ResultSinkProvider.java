package ads.mobile.support;

import TimeSupport.TimeSource;

public interface ResultSinkProvider extends SuspendSource {
    /**
     * Completes at once with Done.INSTANCE and ignores timeSource unless overridden.
     */
    default Object runDefault(TimeSource timeSource) {
        return results.Done.INSTANCE;
    }

    AdRequestParams getChannel();
}
