package ads.mobile.support;

import kotlin.coroutines.Continuation;

public interface ResultSinkProvider extends SuspendSource {
    /**
     * Completes at once with Unit.INSTANCE and ignores continuation unless overridden.
     */
    default Object runDefault(Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    AdRequestParams getChannel();
}
