package ads.mobile.support;

import kotlin.coroutines.Continuation;

import queries.QueryRequest;

/**
 * Both lookups take the continuation as their last argument.
 */
public interface SuspendSource {
    Object fetchByKey(String str, String str2, Continuation continuation);

    Object fetchByRequest(QueryRequest queryRequest, String str, Continuation continuation);
}
