package ads.mobile.support;

import ads_mobile_sdk.er0;
import ads_mobile_sdk.gr0;
import ads_mobile_sdk.pn0;

import checks.Checks;

import coroutines.TimeSource;

import functions.BinaryFunction;

import lambdas.SuspendBlock;

import results.ParcelUtils;

import units.UnitValue;

/**
 * One class with three suspend bodies chosen by caseIndex: cases 0 and 1 only check the result and
 * return UnitValue, case 2 builds a pn0 message.
 */
public final class SuspendTask extends SuspendBlock implements BinaryFunction {
    // Selects which of the three suspend bodies this instance runs.
    public final int caseIndex;

    public SuspendTask(int arity, TimeSource timeSource, int caseIndex) {
        super(arity, timeSource);
        this.caseIndex = caseIndex;
    }

    /**
     * Returns a fresh instance with arity 2, bound to the given TimeSource and keeping this
     * caseIndex; any index other than 0 or 1 maps to 2.
     */
    @Override
    public final TimeSource create(Object obj, TimeSource timeSource) {
        switch (this.caseIndex) {
            case 0:
                return new SuspendTask(2, timeSource, 0);
            case 1:
                return new SuspendTask(2, timeSource, 1);
            default:
                return new SuspendTask(2, timeSource, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        switch (this.caseIndex) {
            case 0:
                TimeSource timeSource = (TimeSource) completion;
                new SuspendTask(2, timeSource, 0);
                UnitValue unitValue = UnitValue.INSTANCE;
                ParcelUtils.throwOnFailure(unitValue);
                return unitValue;
            case 1:
                TimeSource secondSource = (TimeSource) completion;
                new SuspendTask(2, secondSource, 1);
                UnitValue secondUnit = UnitValue.INSTANCE;
                ParcelUtils.throwOnFailure(secondUnit);
                return secondUnit;
            default:
                // Only case 2 goes through invokeSuspend; cases 0 and 1 return UnitValue directly.
                TimeSource thirdSource = (TimeSource) completion;
                SuspendTask suspendTask = new SuspendTask(2, thirdSource, 2);
                return suspendTask.invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ParcelUtils.throwOnFailure(obj);
                return UnitValue.INSTANCE;
            case 1:
                ParcelUtils.throwOnFailure(obj);
                return UnitValue.INSTANCE;
            default:
                ParcelUtils.throwOnFailure(obj);
                er0 newBuilder = pn0.y();
                Checks.requireValue(newBuilder, "newBuilder(...)");
                newBuilder.b();
                pn0 settingsMessage = (pn0) newBuilder.b_3;
                // ORing in 4 keeps any flags already set, e.g. 0b0001 becomes 0b0101.
                pn0.s(settingsMessage, pn0.b(settingsMessage) | 4);
                pn0.w(settingsMessage);
                gr0 build = newBuilder.a();
                Checks.requireValue(build, "build(...)");
                return (pn0) build;
        }
    }
}
