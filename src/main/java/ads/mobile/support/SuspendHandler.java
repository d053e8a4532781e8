/*
 * Three overridable fallbacks for suspend-style calls that take a continuation; fallbackValue is
 * declared Object so an override may return any value, while the other two are fixed to Unit.
 */
package ads.mobile.support;

public interface SuspendHandler {
    /**
     * Every default returns kotlin.Unit.INSTANCE and ignores the continuation.
     */
    default Object fallbackValue(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    default kotlin.Unit fallbackCandidate(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    default kotlin.Unit fallbackResult(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
