package ads.mobile.support;

import kotlin.coroutines.Continuation;

public interface TimedValueSource {

    /**
     * Both lookups take a timestamp and, last, the continuation.
     */
    public abstract Object getLatest(long timestamp, Continuation continuation);

    public abstract Object getAt(long timestamp, Continuation continuation);
}
