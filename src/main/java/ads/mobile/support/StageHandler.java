/*
 * A stage callback interface in which onStart and onStop default to returning
 * kotlin.Unit.INSTANCE. handle, which takes an events.StageEvent and a continuation, is the only
 * method an implementer must write.
 */
package ads.mobile.support;

public interface StageHandler {
    default Object onStart(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    default Object onStop(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    kotlin.Unit handle(events.StageEvent event, kotlin.coroutines.Continuation continuation);
}
