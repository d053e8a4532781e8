package ads.mobile.support;

import coroutines.TimeSource;

import queries.QueryRequest;

/**
 * Both lookups take the TimeSource as their last argument.
 */
public interface SuspendSource {
    Object fetchByKey(String str, String str2, TimeSource timeSource);

    Object fetchByRequest(QueryRequest queryRequest, String str, TimeSource timeSource);
}
