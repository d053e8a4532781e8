package ads.mobile.support;

import TimeSupport.TimeSource;

public interface ResultSinkProvider extends SuspendSource {
    /**
     * Completes at once with Unit.INSTANCE and ignores timeSource unless overridden.
     */
    default Object runDefault(TimeSource timeSource) {
        return kotlin.Unit.INSTANCE;
    }

    AdRequestParams getChannel();
}
