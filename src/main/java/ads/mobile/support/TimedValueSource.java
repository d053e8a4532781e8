package ads.mobile.support;

import timing.TimeSource;

public interface TimedValueSource {

    /**
     * Both lookups take a timestamp and the TimeSource it is read against.
     */
    public abstract Object getLatest(long timestamp, TimeSource source);

    public abstract Object getAt(long timestamp, TimeSource source);
}
