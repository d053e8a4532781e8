/*
 * Kotlin suspend lambda of one argument whose two variants follow the same steps: invoking it
 * returns Unit at once, and resuming it rethrows a failed result or otherwise returns Unit.
 */
package ads.mobile.support;

public final class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Selects the branch in invoke and invokeSuspend; 0 and any other value behave the same.
     */
    public final int variant;

    /**
     * arity goes to the Kotlin base class; instances made in invoke use 1, matching Function1.
     */
    public SuspendLambda(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)obj;
                new SuspendLambda(1, completion, 0);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                kotlin.ResultKt.throwOnFailure(unit);
                return unit;
            }
            default: {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)obj;
                new SuspendLambda(1, completion, 1);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                kotlin.ResultKt.throwOnFailure(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Both variants pass $result to ga.b_2.x, then return kotlin.Unit.INSTANCE.
        switch (this.variant) {
            case 0:
                kotlin.ResultKt.throwOnFailure($result);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure($result);
                return kotlin.Unit.INSTANCE;
        }
    }
}
