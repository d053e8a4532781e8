/*
 * A callback set whose four methods all have defaults: onStart does nothing, and fetch, resolve
 * and resume return kotlin.Unit.INSTANCE at once, so an implementer overrides only the calls it
 * needs.
 */
package ads.mobile.support;

public interface CoroutineHandler {

    default void onStart() {
    }

    default Object fetch(boolean enabled, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    default Object resolve(boolean enabled, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    default Object resume(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
