package ads.mobile.support;

/**
 * Every method has a default that returns Unit at once, so implementations override only what they
 * need.
 */
public interface CoroutineHandler {

    default void onStart() {
    }

    default Object fetch(boolean enabled, coroutines.Continuation continuation) {
        return core.Unit.INSTANCE;
    }

    default Object resolve(boolean enabled, coroutines.Continuation continuation) {
        return core.Unit.INSTANCE;
    }

    default Object resume(coroutines.Continuation continuation) {
        return core.Unit.INSTANCE;
    }
}
