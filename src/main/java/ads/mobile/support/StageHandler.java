package ads.mobile.support;

public interface StageHandler {
    default Object onStart(coroutines.Continuation continuation) {
        return core.Unit.INSTANCE;
    }

    default Object onStop(coroutines.Continuation continuation) {
        return core.Unit.INSTANCE;
    }

    /**
     * handle has no default, unlike onStart and onStop, which return Unit at once.
     */
    core.Unit handle(events.StageEvent event, coroutines.Continuation continuation);
}
