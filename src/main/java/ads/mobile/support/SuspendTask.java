package ads.mobile.support;

import ads_mobile_sdk.er0;
import ads_mobile_sdk.gr0;
import ads_mobile_sdk.pn0;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class with three suspend bodies chosen by caseIndex: cases 0 and 1 only check the result and
 * return Unit, case 2 builds a pn0 message.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the three suspend bodies this instance runs.
    public final int caseIndex;

    public SuspendTask(int arity, Continuation completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    /**
     * Returns a fresh instance with arity 2, bound to the given continuation and keeping this
     * caseIndex; any index other than 0 or 1 maps to 2.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                return new SuspendTask(2, completion, 0);
            case 1:
                return new SuspendTask(2, completion, 1);
            default:
                return new SuspendTask(2, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        switch (this.caseIndex) {
            case 0:
                Continuation continuation = (Continuation) completion;
                new SuspendTask(2, continuation, 0);
                Unit unitValue = Unit.INSTANCE;
                ResultKt.throwOnFailure(unitValue);
                return unitValue;
            case 1:
                Continuation secondContinuation = (Continuation) completion;
                new SuspendTask(2, secondContinuation, 1);
                Unit secondUnit = Unit.INSTANCE;
                ResultKt.throwOnFailure(secondUnit);
                return secondUnit;
            default:
                // Only case 2 goes through invokeSuspend; cases 0 and 1 return Unit directly.
                Continuation thirdContinuation = (Continuation) completion;
                SuspendTask suspendTask = new SuspendTask(2, thirdContinuation, 2);
                return suspendTask.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                er0 newBuilder = pn0.y();
                Intrinsics.checkNotNullExpressionValue(newBuilder, "newBuilder(...)");
                newBuilder.b();
                pn0 settingsMessage = (pn0) newBuilder.b_3;
                // ORing in 4 keeps any flags already set, e.g. 0b0001 becomes 0b0101.
                pn0.s(settingsMessage, pn0.b(settingsMessage) | 4);
                pn0.w(settingsMessage);
                gr0 build = newBuilder.a();
                Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                return (pn0) build;
        }
    }
}
